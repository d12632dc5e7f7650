/*
 * Saves a form's Info through WriteID3 and reads it back with NewID3Reader. It checks the file
 * length to tell whether the ID3v1 block was overwritten or appended, and checks the raw genre
 * byte.
 */
package evnodex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WriteID3Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Info form() {
        Info info = new Info();
        info.setTitle("New Title");
        info.setArtist("New Artist");
        info.setAlbum("New Album");
        info.setYear("2005");
        // Lower-case on purpose: the save must still find the genre code, which reads back as
        // "Rock".
        info.setGenre("rock");
        return info;
    }

    /**
     * lengthWithTag is the expected file size after saving: unchanged when a tag was overwritten,
     * 128 bytes more when one was added.
     */
    private void assertSaved(File mp3, long lengthWithTag) throws Exception {
        Info read = new NewID3Reader().getInfo(mp3.getPath(), null);
        assertEquals("New Title", read.getTitle());
        assertEquals("New Artist", read.getArtist());
        assertEquals("New Album", read.getAlbum());
        assertEquals("2005", read.getYear());
        assertEquals("Rock", read.getGenre());
        assertEquals(lengthWithTag, mp3.length());
        try (RandomAccessFile file = new RandomAccessFile(mp3, "r")) {
            // The last byte of an ID3v1 block is the genre code; 17 is the code for "Rock".
            file.seek(file.length() - 1);
            assertEquals(17, file.read());
        }
    }

    @Test
    public void saveOverwritesTheTagInPlace() throws Exception {
        File mp3 = Mp3s.mp3(tmp.getRoot(), "tagged.mp3", Mp3s.v1("Old", "Old", "Old", "1990", 9), null);
        long length = mp3.length();
        new WriteID3().setInfo(mp3.getPath(), form(), null);
        assertSaved(mp3, length);
    }

    @Test
    public void saveKeepsTheFileGenreWhenTheFormHasNone() throws Exception {
        File mp3 = Mp3s.mp3(tmp.getRoot(), "metal.mp3", Mp3s.v1("Old", "Old", "Old", "1990", 9), null);
        Info info = form();
        // With an empty genre, the file keeps its existing code 9, which reads as "Metal".
        info.setGenre("");
        new WriteID3().setInfo(mp3.getPath(), info, null);
        assertEquals("Metal", new NewID3Reader().getInfo(mp3.getPath(), null).getGenre());
    }

    @Test
    public void saveAddsATagToAnUntaggedFile() throws Exception {
        File mp3 = Mp3s.mp3(tmp.getRoot(), "untagged.mp3", null, null);
        long length = mp3.length();
        new WriteID3().setInfo(mp3.getPath(), form(), null);
        // An untagged file grows by exactly one 128-byte ID3v1 block.
        assertSaved(mp3, length + 128);
    }
}

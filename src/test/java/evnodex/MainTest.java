/*
 * Each test builds a source tree with a v1-tagged mp3, a v2-only mp3 with a ".MP3" name in a
 * subfolder, an untagged mp3 and a text file. It then runs Main and checks the folder tree built
 * in the target.
 */
package evnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mpatric.mp3agic.ID3v24Tag;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    /**
     * The field codes are positions in the GUI's sort lists (Title, Artist, Album, Year, Genre,
     * None), so NONE is 5.
     */
    private static final int TITLE = 0, ARTIST = 1, ALBUM = 2, NONE = 5, COPY = 0, MOVE = 1;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File source, target;
    private File acdc, queen, untagged;

    @Before
    public void tree() throws Exception {
        source = tmp.newFolder("source");
        target = tmp.newFolder("target");
        acdc = Mp3s.mp3(source, "song1.mp3", Mp3s.v1("Hells Bells", "AC/DC", "Back", "1980", 17), null);
        ID3v24Tag v2 = new ID3v24Tag();
        v2.setTitle("Bohemian");
        v2.setArtist("Queen");
        queen = Mp3s.mp3(source, "sub/Song2.MP3", null, v2);
        untagged = Mp3s.mp3(source, "sub/song3.mp3", null, null);
        Files.write(new File(source, "sub/notes.txt").toPath(), "not an mp3".getBytes());
    }

    /**
     * Main does the whole run inside its constructor, so the tests can check the target as soon as
     * this returns.
     */
    private Main organise(int fieldOne, int fieldTwo, int copyOrMove) {
        return new Main(source.getPath(), target.getPath(), fieldOne, fieldTwo, copyOrMove,
                new JProgressBar(), new JLabel(), new JLabel(), null);
    }

    private File in(String path) {
        return new File(target, path);
    }

    private void assertOrganisedByArtistAndAlbum() {
        assertTrue(in("AC_DC/Back/song1.mp3").isFile());
        // A missing field becomes the folder "Other", "AC/DC" becomes "AC_DC" because a slash
        // cannot be part of a folder name, and ".MP3" is lower-cased.
        assertTrue(in("Queen/Other/Song2.mp3").isFile());
        assertTrue(in("Other/Other/song3.mp3").isFile());
    }

    @Test
    public void copyBuildsTheFolderTreeInsideTheTargetAndKeepsTheSources() {
        Main main = organise(ARTIST, ALBUM, COPY);

        assertOrganisedByArtistAndAlbum();
        assertEquals(3, target.list().length);
        assertTrue(acdc.exists() && queen.exists() && untagged.exists());
        // The sum of 4 is the three mp3s plus notes.txt.
        assertEquals(4, main.totalMp3Counter + main.fileCounter);
        assertEquals(3, main.mp3FileCounter);
    }

    @Test
    public void noneGivesOneLevelAndAnExistingDestinationIsNotCopiedAgain() throws Exception {
        // A file already at the destination is left untouched and not counted, so only 2 of the 3
        // mp3s count.
        Files.createDirectories(in("Other").toPath());
        Files.write(in("Other/song3.mp3").toPath(), "already here".getBytes());

        Main main = organise(TITLE, NONE, COPY);

        assertTrue(in("Hells Bells/song1.mp3").isFile());
        assertTrue(in("Bohemian/Song2.mp3").isFile());
        assertEquals("already here", new String(Files.readAllBytes(in("Other/song3.mp3").toPath())));
        assertEquals(2, main.mp3FileCounter);
    }

    @Test
    public void moveLeavesNoSources() {
        Main main = organise(ARTIST, ALBUM, MOVE);

        assertOrganisedByArtistAndAlbum();
        assertFalse(acdc.exists() || queen.exists() || untagged.exists());
        // A move takes only the mp3s; the text file stays in the source.
        assertTrue(new File(source, "sub/notes.txt").exists());
        assertEquals(3, main.mp3FileCounter);
    }
}

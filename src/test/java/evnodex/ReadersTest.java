/*
 * Writes tags to temporary mp3s and checks that NewID3Reader, ReadID3 and Mp3Info read every field
 * and the genre name. It also checks that missing files and tags give empty text.
 */
package evnodex;

import static org.junit.Assert.assertEquals;

import com.mpatric.mp3agic.ID3v24Tag;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadersTest {
    /**
     * TITLE and ALBUM fill the 30-character ID3v1 field exactly. ARTIST holds a non-ASCII Ä to
     * check that no reader drops or mangles it.
     */
    private static final String TITLE = "A Title Thirty Characters Long";
    private static final String ARTIST = "An \u00c4rtist Thirty Characters L";
    private static final String ALBUM = "An Album Thirty Characters Lon";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void assertFullTag(Info info) {
        assertEquals(TITLE, info.getTitle());
        assertEquals(ARTIST, info.getArtist());
        assertEquals(ALBUM, info.getAlbum());
        assertEquals("1984", info.getYear());
        assertEquals("Jazz", info.getGenre());
    }

    @Test
    public void everyReaderGivesEveryCharacterAndTheRealGenreOfAnId3v1Tag() throws Exception {
        String mp3 = Mp3s.mp3(tmp.getRoot(), "v1.mp3", Mp3s.v1(TITLE, ARTIST, ALBUM, "1984", 8), null).getPath();
        assertFullTag(new NewID3Reader().getInfo(mp3, null));
        assertFullTag(new ReadID3().getInfo(mp3, null));
        assertFullTag(new Mp3Info().getInfo(mp3, null));
    }

    @Test
    public void mp3InfoGivesAnEmptyInfoForAMissingFile() {
        // A missing file gives an empty Info rather than an exception.
        Info info = new Mp3Info().getInfo(new File(tmp.getRoot(), "gone.mp3").getPath(), null);
        assertEquals("", info.getTitle());
    }

    @Test
    public void newID3ReaderFallsBackToId3v2AndGivesAnEmptyInfoWithoutATag() throws Exception {
        // There is no v1 tag, so the reader must use the v2 tag. The album is never set and comes
        // back as "".
        ID3v24Tag v2 = new ID3v24Tag();
        v2.setTitle("Bohemian");
        v2.setArtist("Queen");
        v2.setYear("1975");
        Info info = new NewID3Reader().getInfo(Mp3s.mp3(tmp.getRoot(), "v2.mp3", null, v2).getPath(), null);
        assertEquals("Bohemian", info.getTitle());
        assertEquals("Queen", info.getArtist());
        assertEquals("", info.getAlbum());
        assertEquals("1975", info.getYear());

        info = new NewID3Reader().getInfo(Mp3s.mp3(tmp.getRoot(), "none.mp3", null, null).getPath(), null);
        assertEquals("", info.getTitle());
        assertEquals("", info.getGenre());
    }
}

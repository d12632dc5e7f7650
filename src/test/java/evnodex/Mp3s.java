/*
 * Makes tagged copies of the test tone for the other tests.
 */
package evnodex;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.ID3v1Tag;
import com.mpatric.mp3agic.ID3v2;
import com.mpatric.mp3agic.Mp3File;

import java.io.File;

/** Makes tagged copies of the small test MP3 for the tests. */
class Mp3s {

    /**
     * Reads tone.mp3 afresh on each call and sets only the tags that are not null. It creates
     * parent folders so names such as "sub/x.mp3" work, and saves to the new path, leaving the
     * resource as it was.
     */
    static File mp3(File dir, String name, ID3v1 v1, ID3v2 v2) throws Exception {
        Mp3File mp3 = new Mp3File("src/test/resources/tone.mp3");
        if (v1 != null) mp3.setId3v1Tag(v1);
        if (v2 != null) mp3.setId3v2Tag(v2);
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        mp3.save(file.getPath());
        return file;
    }

    /**
     * genre is the numeric ID3v1 code; for example, the tests expect 8 as "Jazz", 9 as "Metal" and
     * 17 as "Rock".
     */
    static ID3v1Tag v1(String title, String artist, String album, String year, int genre) {
        ID3v1Tag tag = new ID3v1Tag();
        tag.setTitle(title);
        tag.setArtist(artist);
        tag.setAlbum(album);
        tag.setYear(year);
        tag.setGenre(genre);
        return tag;
    }
}

/*
 * Drives Manage.startProg over a temporary folder with a mask of fields to check. Each call that
 * returns true fills the form fields and both labels from the next unvisited mp3 whose checked
 * fields are all empty. Manage.visited is static and remembers earlier finds, so each test resets
 * it first; otherwise earlier results would hide files.
 */
package evnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.ueberdosis.mp3info.ID3Tag;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ManageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Order is title, artist, album, year and genre, matching the positions in the interest mask.
     */
    private final Object[] fields = {new JTextField(), new JTextField(), new JTextField(),
            new JTextField(), new JComboBox<String>(ID3Tag.genres)};
    private final JLabel filePath = new JLabel(), filePath2 = new JLabel();

    /**
     * Returns the file name shown in filePath2, or null when startProg reports that nothing was
     * found.
     */
    private String find(File folder, int[] interest) {
        return new Manage().startProg(folder, interest, fields, filePath, filePath2, null)
                ? filePath2.getText() : null;
    }

    private String field(int index) {
        return ((JTextField) fields[index]).getText();
    }

    @Test
    public void findAndFindNextShowEachUnvisitedMp3MissingTheCheckedFields() throws Exception {
        File folder = tmp.getRoot();
        Mp3s.mp3(folder, "full.mp3", Mp3s.v1("Song", "Band", "Album", "1999", 17), null);
        Mp3s.mp3(folder, "sub/noAlbum.mp3", Mp3s.v1("Other Song", "Group", "", "2001", 9), null);
        Mp3s.mp3(folder, "sub/untagged.mp3", null, null);
        Manage.visited = new Vector();
        // Only position 2 (album) is set. full.mp3 has an album and never matches; noAlbum.mp3 and
        // untagged.mp3 do.
        int[] albumAndYear = {0, 0, 1, 0, 0};

        Set<String> found = new HashSet<String>();
        // The two finds may come in either order, so they are gathered in a set.
        for (int i = 0; i < 2; i++) {
            String name = find(folder, albumAndYear);
            found.add(name);
            if ("noAlbum.mp3".equals(name)) {
                assertEquals(new File(folder, "sub/noAlbum.mp3").getAbsolutePath(), filePath.getText());
                assertEquals("Other Song", field(0));
                assertEquals("Group", field(1));
                assertEquals("", field(2));
                assertEquals("2001", field(3));
                // Genre code 9 is shown as "Metal".
                assertEquals("Metal", ((JComboBox) fields[4]).getSelectedItem());
            }
        }
        assertEquals(Set.of("noAlbum.mp3", "untagged.mp3"), found);
        assertEquals(null, find(folder, albumAndYear));
    }

    @Test
    public void aFileMatchesOnlyWhenEveryCheckedFieldIsMissing() throws Exception {
        File folder = tmp.getRoot();
        Mp3s.mp3(folder, "noTitle.mp3", Mp3s.v1("", "Band", "", "1999", 255), null);
        Manage.visited = new Vector();
        // noTitle.mp3 has an artist, so checking title and artist finds nothing. Checking title,
        // album and genre matches, so its genre code counts as missing.
        assertEquals(null, find(folder, new int[] {1, 1, 0, 0, 0}));

        Manage.visited = new Vector();
        assertEquals("noTitle.mp3", find(folder, new int[] {1, 0, 1, 0, 1}));
    }
}

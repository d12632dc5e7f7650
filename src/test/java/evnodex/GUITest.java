/*
 * Builds one GUI for the whole class in start and reads its combo boxes by reflection to check
 * their lists and how they react to selections. A separate test runs main and screen-captures the
 * splash window with Robot to check that it repaints itself. All tests share the one gui instance,
 * and the selection test ends with sortFieldTwo on "None", so the start test's check holds
 * whichever runs first.
 */
package evnodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.ueberdosis.mp3info.ID3Tag;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JComboBox;
import javax.swing.JWindow;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GUITest {
    private static GUI gui;

    @BeforeClass
    public static void start() {
        gui = new GUI();
    }

    @AfterClass
    public static void stop() {
        gui.dispose();
    }

    /**
     * setAccessible lets it read the field whatever its access. A wrong name throws
     * NoSuchFieldException, and a field that is not a combo box throws ClassCastException.
     */
    private static JComboBox combo(String name) throws Exception {
        Field field = GUI.class.getDeclaredField(name);
        field.setAccessible(true);
        return (JComboBox) field.get(gui);
    }

    /**
     * Copies the items in display order, so assertArrayEquals checks both order and count.
     */
    private static Object[] items(JComboBox combo) {
        Object[] items = new Object[combo.getItemCount()];
        for (int i = 0; i < items.length; i++) items[i] = combo.getItemAt(i);
        return items;
    }

    @Test
    public void startFillsTheSortFieldsAndTheGenresInPlasticXP() throws Exception {
        assertEquals("PlasticXPLookAndFeel", UIManager.getLookAndFeel().getClass().getSimpleName());
        assertArrayEquals(new Object[] {"Title", "Artist", "Album", "Year", "Genre"},
                items(combo("sortFieldOne")));
        assertArrayEquals(new Object[] {"Title", "Artist", "Album", "Year", "Genre", "None"},
                items(combo("sortFieldTwo")));
        assertEquals("None", combo("sortFieldTwo").getSelectedItem());
        assertArrayEquals(ID3Tag.genres, items(combo("genreList")));
    }

    /**
     * The 400 ms wait lets pending repaints reach the screen before the capture.
     */
    private static BufferedImage screen(Rectangle area) throws Exception {
        Thread.sleep(400);
        return new Robot().createScreenCapture(area);
    }

    @Test
    public void theSplashIsRepaintedWhileMainBuildsTheWindowOnTheEventThread() throws Exception {
        GUI.main(new String[0]);
        Thread.sleep(1000);
        // Keeps the bounds of the last showing FlashScreen. If none is showing, splash stays null
        // and the capture below fails.
        Rectangle splash = null;
        for (Window window : Window.getWindows())
            if (window instanceof FlashScreen && window.isShowing()) splash = window.getBounds();
        BufferedImage shown = screen(splash);
        // The blank window hides the splash for 400 ms. Once it is gone, the splash must paint its
        // area again, so the two captures match only if it repaints while main is still building.
        JWindow cover = new JWindow();
        cover.setBounds(splash);
        cover.setVisible(true);
        Thread.sleep(400);
        cover.dispose();
        BufferedImage uncovered = screen(splash);

        // Counts opaque black pixels (ARGB 0xFF000000). More than 20 shows that real content was
        // drawn, not an empty window.
        int text = 0;
        for (int x = 0; x < splash.width; x++)
            for (int y = 0; y < splash.height; y++) {
                assertEquals(shown.getRGB(x, y), uncovered.getRGB(x, y));
                if (uncovered.getRGB(x, y) == 0xFF000000) text++;
            }
        assertTrue(text > 20);

        // Polls up to 100 times, 100 ms apart (about 10 s), and disposes the main window so it
        // does not outlive the test. If it never shows, the test still passes.
        for (int i = 0; i < 100; i++, Thread.sleep(100))
            for (Frame frame : Frame.getFrames())
                if (frame instanceof GUI && frame.isShowing()) {
                    frame.dispose();
                    return;
                }
    }

    @Test
    public void choosingTheSameFieldTwiceSetsTheSubFolderLevelBackToNone() throws Exception {
        // Picking for level two the field already used by level one puts level two back to "None".
        // The second half checks the other order, where level one is changed to match level two.
        combo("sortFieldOne").setSelectedItem("Artist");
        combo("sortFieldTwo").setSelectedItem("Artist");
        assertEquals("None", combo("sortFieldTwo").getSelectedItem());

        combo("sortFieldTwo").setSelectedItem("Year");
        combo("sortFieldOne").setSelectedItem("Year");
        assertEquals("None", combo("sortFieldTwo").getSelectedItem());
    }
}

package evnodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.ueberdosis.mp3info.ID3Tag;

import java.lang.reflect.Field;

import javax.swing.JComboBox;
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

    private static JComboBox combo(String name) throws Exception {
        Field field = GUI.class.getDeclaredField(name);
        field.setAccessible(true);
        return (JComboBox) field.get(gui);
    }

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
        assertArrayEquals(ID3Tag.genres, items(combo("jTextField5")));
    }

    @Test
    public void choosingTheSameFieldTwiceSetsTheSubFolderLevelBackToNone() throws Exception {
        combo("sortFieldOne").setSelectedItem("Artist");
        combo("sortFieldTwo").setSelectedItem("Artist");
        assertEquals("None", combo("sortFieldTwo").getSelectedItem());

        combo("sortFieldTwo").setSelectedItem("Year");
        combo("sortFieldOne").setSelectedItem("Year");
        assertEquals("None", combo("sortFieldTwo").getSelectedItem());
    }
}

/*
 * Builds a real Help window and reads its two editor panes by reflection. It fires a link event on
 * the left pane and checks that the right pane then holds only the linked section. The finally
 * block disposes the window even when an assertion fails.
 */
package evnodex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

public class HelpTest {

    private static JEditorPane pane(Help help, String name) throws Exception {
        Field field = Help.class.getDeclaredField(name);
        field.setAccessible(true);
        return (JEditorPane) field.get(help);
    }

    @Test
    public void aLinkOnTheLeftShowsItsSectionOnTheRight() throws Exception {
        Help help = new Help();
        try {
            JEditorPane table = pane(help, "editorPane");
            assertTrue(table.getText().contains("contents.htm#save"));

            // The event carries only a description string and a null URL, so the pane must pick
            // the section from that text alone.
            table.fireHyperlinkUpdate(new HyperlinkEvent(table, HyperlinkEvent.EventType.ACTIVATED,
                    null, "contents.htm#save"));

            String shown = pane(help, "editorPane2").getText();
            assertTrue(shown.contains("Save ID3 Tags"));
            assertFalse(shown.contains("Organise MP3s"));
        } finally {
            help.dispose();
        }
    }
}

/*
 * Builds a fixed-size help window with two HTML panes: the left pane shows a table of contents
 * read from Classes/table.htm, and the right pane, inside an AWT ScrollPane, starts with all of
 * Classes/contents.htm. When a link in the left pane is activated, a frame link is handed to the
 * pane's document. Any other link is turned into an anchor name, and the right pane is replaced
 * with the matching section of contents.htm. The constructor must build the components before
 * either file is loaded into them.
 */
package evnodex;

import java.awt.EventQueue;
import java.awt.ScrollPane;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.border.EtchedBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/** JFrame to display a help 'wizard' to the user

 */
public class Help extends JFrame {
    /**
     * Left pane, filled from Classes/table.htm; its activated links decide what the right pane
     * shows.
     */
    private JEditorPane editorPane;
    /**
     * Right pane, held inside scrollPane1; it starts with all of Classes/contents.htm and is later
     * replaced by one section of it.
     */
    private JEditorPane editorPane2;
    private ScrollPane scrollPane1;

    public Help() {
        // Must run before initHTML and the read below, since both use the panes it creates.
        initComponents();
        initHTML();

        // If table.htm cannot be opened or read, the location, size, title and show steps below
        // are skipped.
        try{
            FileInputStream fileIn = new FileInputStream(new File("Classes/table.htm"));
            // The content type is set before read so the stream is parsed as HTML rather than
            // plain text.
            editorPane.setContentType( "text/html" );
            editorPane.read(fileIn,"Help");
            fileIn.close();
            editorPane.setEditable(false);

            setLocation(350,280);
            setSize(644,550);
            setVisible(true);
            setTitle("Help");

        }catch( IOException e ) {
            System.out.println( "URL Cannot be accessed:" );
            e.printStackTrace();
        }
    }

    private void initHTML(){
        // Any failure is swallowed, leaving the right pane empty.
        try{
            FileInputStream fileIn = new FileInputStream(new File("Classes/contents.htm"));
            editorPane2.setContentType( "text/html" );
            editorPane2.read(fileIn,"Help");
            fileIn.close();
            editorPane2.setEditable(false);

        }catch(Exception e){
        }
    }

    private void initComponents() {
        editorPane = new JEditorPane();
        scrollPane1 = new ScrollPane();
        editorPane2 = new JEditorPane();

        getContentPane().setLayout(new AbsoluteLayout());

        // Closing releases this window without exiting the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        editorPane.setBorder(new EtchedBorder());
        editorPane.setEditable(false);
        editorPane.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent evt) {
                editorPaneHyperlinkUpdate(evt);
            }
        });

        // Both panes have fixed bounds: the left one is 230 wide at x 0 and the right one is 410
        // wide at x 230, both 520 high, which is 640 in all inside the 644 by 550 frame.
        getContentPane().add(editorPane, new AbsoluteConstraints(0, 0, 230, 520));

        scrollPane1.add(editorPane2);

        getContentPane().add(scrollPane1, new AbsoluteConstraints(230, 0, 410, 520));

        pack();
    }


    private void editorPaneHyperlinkUpdate(HyperlinkEvent evt) {
        if(evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            JEditorPane pane = (JEditorPane) evt.getSource();
            if (evt instanceof HTMLFrameHyperlinkEvent) {
                HTMLFrameHyperlinkEvent e = (HTMLFrameHyperlinkEvent)evt;
                HTMLDocument doc = (HTMLDocument)pane.getDocument();
                doc.processHTMLFrameHyperlinkEvent(e);

            }else{//the link is to a local html document
                try {
                    //get the anchor name from the link
                    String htmlText="<HTML><HEAD><TITLE></TITLE></HEAD><BODY> \n";
                    String line=null;
                    // The anchor is everything after the last '#': "contents.htm#ripping" gives
                    // ripping, then id="ripping". With no '#', lastIndexOf gives -1 and the whole
                    // description is used.
                    int start=evt.getDescription().lastIndexOf("#");
                    String keyWord=evt.getDescription().substring(start+1,evt.getDescription().length());
                    keyWord="id=\""+keyWord+"\"";
                    BufferedReader buffer = new BufferedReader(new FileReader("Classes/contents.htm"));
                    // The first line containing the id attribute starts the copy, and the inner
                    // loop then appends every remaining line, which also ends the outer loop. If
                    // no line matches, the pane gets only the header.
                    while ((line=buffer.readLine())!=null){
                        if (line.indexOf(keyWord)!=-1){
                            do{
                                htmlText+=line;
                            }while((line=buffer.readLine())!=null);
                        }
                    }
                    buffer.close();
                    editorPane2.setText(htmlText);
                    editorPane2.setContentType( "text/html" );
                    editorPane2.setEditable(false);
                    // Scrolls back to the top so the new section starts in view.
                    scrollPane1.setScrollPosition(0,0);

                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void formWindowClosed(WindowEvent evt) {

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The window is built on the event dispatch thread; the constructor has already made it
        // visible.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Help().setVisible(true);
            }
        });

    }


}

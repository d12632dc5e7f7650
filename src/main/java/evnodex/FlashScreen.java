package evnodex;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JWindow;

/** Displays a image as a splash

 */
public class FlashScreen extends JWindow {

    public FlashScreen() {
        // The window is shown before getGraphics is called, since drawing needs a component that
        // is already displayed.
        setSize(143,230);
        setVisible(true);

        ImageIcon myImage = new ImageIcon("Classes/cdstack.jpg","EvnoDex Ver 1.0");
        Graphics g=getGraphics();
        g.setColor(Color.BLACK);
        g.drawString("EvnoDex Ver 1.0",10,208);
        g.drawString("(c) Kelvane 2005",10,222);
        myImage.paintIcon(this, g, 0, 0);
    }

}

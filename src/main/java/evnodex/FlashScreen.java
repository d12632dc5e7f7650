package evnodex;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JWindow;

/** Displays a image as a splash

 */
public class FlashScreen extends JWindow {

    public FlashScreen() {
        // Without Swing's back buffer, a window uncovered later is repainted through paint below
        getRootPane().setDoubleBuffered(false);
        setSize(143,230);
        setVisible(true);
    }

    /** Draws the image and text on every paint, so a repaint does not erase them */
    public void paint(Graphics g) {
        super.paint(g);
        ImageIcon myImage = new ImageIcon("Classes/cdstack.jpg","EvnoDex Ver 1.0");
        g.setColor(Color.BLACK);
        g.drawString("EvnoDex Ver 1.0",10,208);
        g.drawString("(c) Kelvane 2005",10,222);
        myImage.paintIcon(this, g, 0, 0);
    }

}

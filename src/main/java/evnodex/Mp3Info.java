package evnodex;

import de.ueberdosis.mp3info.ID3Tag;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JOptionPane;

/** Class to read a mp3 file

 */
public class Mp3Info
{
    GUI gui;

    /** Method to the mp3 info and return it to a Info object
     *@param filename file to read
     *@param gui ui from which the method was called
     */
    public Info getInfo(String filename,GUI gui)
    {

        // Returns null when the "TAG" marker is absent, and an empty Info after any exception, so
        // callers have to handle both.
        this.gui=gui;
        Info inf=new Info();
        try
        {
            ID3Tag id3Tag=new ID3Tag();
            File song = new File(filename);
            // A missing path gives the empty Info.
            if(!song.exists())
            {
                System.out.println("no such mp3!");
                return inf;
            }
            FileInputStream file = new FileInputStream(song);
            // The tag block is the last 128 bytes. Skipping length minus 128 puts the stream at
            // its start.
            int size = (int)song.length();
            file.skip(size-128);
            byte[] last128 = new byte[128];
            file.read(last128);
            // The bytes are decoded as ISO-8859-1, one character a byte, and then cut at the
            // fixed offsets below.
            String id3 = new String(last128, "ISO-8859-1");
            String tag = id3.substring(0,3);
             if(tag.equals("TAG"))
            {
                inf.setTitle(id3.substring(3,33).trim());
                inf.setArtist(id3.substring(33,63).trim());
                inf.setAlbum(id3.substring(63,93).trim());
                inf.setYear(id3.substring(93,97).trim());
                inf.setComment(id3.substring(97,127).trim());
                id3Tag.setGenre(last128[127]&0xFF);
                inf.setGenre(id3Tag.getGenreS());
                file.close();
                return inf;
             }
             else
             {
                System.out.println(filename+" does not contain"+
                " ID3 info."); file.close(); return null;
             }

        }
        catch (Exception e)
        {
            System.out.println("Error -- " + e.toString());
        }
        return inf;
    }

    private String getGenre(String genre){
        System.out.println("genre:"+genre);
        return "pop";

    }

    class NewThread extends Thread{

        private GUI gui;
        private String filename;

        public NewThread(String name,GUI gui,String filename){
            super(name);
            this.gui=gui;
            this.filename=filename;
        }

        public void run(){
            JOptionPane.showMessageDialog(gui,"MP3 "+filename+" could not be read!");
        }
    }

}

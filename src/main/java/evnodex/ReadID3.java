package evnodex;

import de.ueberdosis.mp3info.ID3Reader;
import de.ueberdosis.mp3info.ID3Tag;

import java.awt.EventQueue;
import java.io.RandomAccessFile;

import javax.swing.JOptionPane;

/** Reads a mp3

 */
public class ReadID3{

    private GUI gui;
    //Reads mp3 ID3 data & returns a Info obj containing them
    public Info getInfo(String filename,GUI gui){
        // Returns null on any failure. The dialog is left to the event dispatch thread, so this
        // call returns without waiting for the user.
        this.gui=gui;
        Info inf=new Info();
        RandomAccessFile file = null;

        try{
            ID3Reader mp3Reader=new ID3Reader(filename);
            file = new RandomAccessFile(filename, "r");
            ID3Tag id3 = mp3Reader.readTag(file);

            inf.setTitle(id3.getTitle());
            inf.setArtist(id3.getArtist());
            inf.setAlbum(id3.getAlbum());
            inf.setYear(id3.getYear());
            inf.setComment(id3.getComment());
            inf.setGenre(id3.getGenreS());
            // Both the genre name and its numeric value are stored.
            inf.setGenreByte(id3.getGenre());

            file.close();
            return inf;
        }catch(Exception e){
            // file is still null if the reader failed before opening it, and the resulting error
            // is ignored.
            try{

            file.close();

            }catch(Exception ex){}

            EventQueue.invokeLater(new NewThread("Msg",gui,filename));
            return null;
        }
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

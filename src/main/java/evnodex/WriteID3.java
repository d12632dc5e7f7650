package evnodex;

import de.ueberdosis.mp3info.ID3Reader;
import de.ueberdosis.mp3info.ID3Tag;
import de.ueberdosis.mp3info.ID3Writer;

import java.awt.EventQueue;
import java.io.RandomAccessFile;

import javax.swing.JOptionPane;

/**  Class to write a mp3 file

 */
public class WriteID3 {

    private GUI gui;

    /**
     * Reads the file's current tag, replaces only the six fields below, and writes it back through
     * the same open file.
     */
    public void setInfo(String filename,Info inf,GUI gui){
       this.gui=gui;
        RandomAccessFile file = null;
        try {

         file = new RandomAccessFile(filename, "rw");

        ID3Reader mp3Reader=new ID3Reader(filename);
        ID3Tag id3 = mp3Reader.readTag(file);

      ID3Writer mp3Writer=new ID3Writer() ;
         id3.setTitle(inf.getTitle());
        id3.setArtist(inf.getArtist());
        id3.setAlbum(inf.getAlbum());
        id3.setYear(inf.getYear());
        id3.setComment(inf.getComment());
        if (genreAsInt(inf.getGenre())>=0)
            id3.setGenre(genreAsInt(inf.getGenre()));
         mp3Writer.writeTag(file,id3);

        file.close();

      } catch (Exception e){
          try {
              file.close();
          } catch (Exception ex) {
          }
            // The failure message is left to the event dispatch thread, so setInfo returns
            // without waiting for the dialog.
            EventQueue.invokeLater(new NewThread("Msg",gui,filename));
      }
}

    /**
     * Matches the genre name case-insensitively against ID3Tag.genres and returns its index. An
     * empty or unknown name gives -1, and the file keeps its genre.
     */
    private int genreAsInt(String genre){
        ID3Tag id3=new ID3Tag();
        for (int i=0; i<id3.genres.length; i++){
            if (genre.equalsIgnoreCase(id3.genres[i]))
                return i;
        }
        return -1;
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
            JOptionPane.showMessageDialog(gui,"MP3 "+filename+" could not be written to!");
        }
    }
}

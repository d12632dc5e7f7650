package evnodex;

import javax.swing.JOptionPane;

import org.jd3lib.Id3v1Tag;
import org.jd3lib.Id3v2Tag;
import org.jd3lib.MP3File;

/** Reads of files containing ID3v1 & v2 tags


 */

public class NewID3Reader {
    private GUI gui;

     /** Method to the mp3 info and return it to a Info object
     *@param filename file to read
     *@param gui ui from which the method was called
     */
    public Info getInfo(String filename,GUI gui){

        // Never returns null. After a failure, the Info keeps whatever fields were set before the
        // exception.
        this.gui=gui;
        Info inf=new Info();

        MP3File mp3 = null;

        try {
            mp3 = new MP3File(filename);
            // Any exception in this block, including a missing v1 tag, falls through to v2. When
            // both tags read cleanly, v1 wins.
            Id3v1Tag id3 = mp3.getID3v1();

            inf.setTitle(id3.getTitle().trim());
            inf.setArtist(id3.getArtist().trim());
            inf.setAlbum(id3.getAlbum().trim());
            try{
            // The year passes through Integer: "0099" becomes "99", and " 1999" or non-numeric
            // text becomes "".
            inf.setYear(new Integer(id3.getYear()).toString());
            }catch(Exception e){inf.setYear("");}
            inf.setComment(id3.getComment().trim());
            inf.setGenre(id3.getGenre().trim());
            //Don't care about bpm, tracknumber etc
        }catch (Exception e) {
            //no v1 id3-tag in file
            filename=null;
            try {
                // If the MP3File constructor failed, mp3 is null here, and the inner catch returns
                // the untouched Info.
                Id3v2Tag id3 = mp3.getID3v2();

                inf.setTitle(id3.getTitle().trim());
                inf.setArtist(id3.getArtist().trim());
                inf.setAlbum(id3.getAlbum().trim());
                try{
                inf.setYear(new Integer(id3.getYear()).toString());
                }catch(Exception ex){inf.setYear("");}
                inf.setComment(id3.getComment().trim());
                inf.setGenre(id3.getGenre().trim());
                //Don't care about bpm, tracknumber etc

            } catch (Exception e2) {
                 //no v2 id3 tag
            }
        }
        return inf;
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

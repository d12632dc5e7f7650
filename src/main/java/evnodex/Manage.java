/*
 * Searches a folder tree depth-first for the next mp3 whose tags lack every field the user
 * selected, shows its tags in the form fields and returns true. A true from a subfolder is passed
 * straight up, which stops the search. Every examined path goes into the static visited list,
 * which persists between calls and instances, so a repeated call continues with the next
 * unexamined file. A field counts as missing when its value has at most one character; a genre
 * also counts as missing when it is "unknown" or not in the ID3Tag genre list.
 */
package evnodex;

import de.ueberdosis.mp3info.ID3Tag;

import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/** Handles the searching of the mp3 files

 */
public class Manage{
    /**
     * Absolute paths of mp3 files already examined. It is static and this class never clears it.
     */
    public static Vector visited=new Vector();
    private GUI gui;

    /**
     * interest has one flag per index, 0 to 4, for title, artist, album, year and genre; 1 selects
     * files missing that field. Entries past index 4 must not be 1. fields holds the matching four
     * text fields followed by the genre combo box.
     */
    public boolean startProg(File folder,int[] interest,Object[] fields,JLabel filePath,JLabel filePath2,GUI gui){
        // listFiles gives null for a non-directory or on an I/O error, which counts as no match.
        File[] contents = folder.listFiles();
        this.gui=gui;

        if (contents == null)
            return false;

        for(int i=0;i<contents.length;i++){
            String name = contents[i].getName();

            //process if it is a mp3
            int len;
            // The extension must be exactly ".mp3" or ".MP3" at the end: "a.mp3" matches, "a.Mp3"
            // and "a.mp3.bak" do not.
            if ((((len = name.lastIndexOf(".mp3")) != -1 &&
                    len == name.length() - 4)||
                    ((len = name.lastIndexOf(".MP3")) != -1 &&
                    len == name.length() - 4)) && !visited.contains(contents[i].getAbsolutePath())){

                //get the ID3 tags from each mp3
                NewID3Reader mp3 = new NewID3Reader();
                Info details=mp3.getInfo(contents[i].getAbsolutePath(),gui);
                //use the Info object just for holding values
                if (details != null){
                    details.setFileName(contents[i].getAbsolutePath());
                    System.out.println("Name"+name);
                    details.setFileName(contents[i].getAbsolutePath());
                    System.out.println(details.getTitle());
                    System.out.println(details.getArtist());
                    System.out.println(details.getAlbum());
                    System.out.println(details.getYear());
                    System.out.println(details.getComment());
                    System.out.println(details.getGenre());

                    // The path is recorded before the match test, so a file that fails the test is
                    // skipped by later searches too.
                    visited.add(contents[i].getAbsolutePath());//add the mp3s path to the list visited
                    //display the current mp3 path in the ui
                    filePath.setText(contents[i].getAbsolutePath());
                    filePath2.setText(contents[i].getName());
                    filePath2.setToolTipText(contents[i].getAbsolutePath());


                    //the mp3 matches if it is missing the values for every field the user set
                    boolean match=true;
                    for (int index=0;index<interest.length;index++){
                        // Example: interest {0,1,0,0,1}, artist "" and genre "unknown" gives a
                        // match; artist "AB" clears match.
                        if ((interest[index]==1)&&(infoResult(details,index).length()<=1)){

                        }else if (interest[index]==1)
                            match=false;
                    }

                    if (match){
                        //Run the display method to fill up the main ui textfields with the values
                        display(fields,details);
                        contents=null;
                        return true;
                    }

                }else{
                    // A file with no readable tags is still recorded, so later searches skip it.
                    details = new Info();
                    details.setFileName(contents[i].getAbsolutePath());//get the filename

                    details.setTitle("");
                    details.setArtist("");
                    details.setAlbum("");
                    details.setYear("");
                    details.setComment("");
                    details.setGenre("");
                    visited.add(contents[i].getAbsolutePath());
                }

            }else{
                // Other files, and mp3s already visited, are ignored here unless they are folders.
                if (contents[i].isDirectory()){
                    File folderRec = new File(contents[i].getAbsolutePath());
                    if (startProg(folderRec,interest,fields,filePath,filePath2,gui))
                        return true;
                }
            }
        }
        return false;
    }


    /**
     * Returns the raw value for indices 0 to 3, a filtered genre for 4, and null for any other
     * index.
     */
    private String infoResult(Info details,int index){
        switch (index){
        case 0 : return details.getTitle();
        case 1 : return details.getArtist();
        case 2 : return details.getAlbum();
        case 3 : return details.getYear();
        // Example: "Rock", if present in ID3Tag.genres, is returned. "unknown", a one-character
        // value, or a name outside the list gives "".
        case 4 : if ((!details.getGenre().equalsIgnoreCase("unknown"))&&
                    details.getGenre().length()>1&&(!otherGenre(details.getGenre())))
                    return details.getGenre();
                else
                    return "";
        }
        return null;

    }

    /**
     * The array order must be title, artist, album and year text fields, then the genre combo box.
     */
    private void display(Object[] array,Info details){
        //display the details from the info object for the user to verify
            ((JTextField)array[0]).setText(details.getTitle());
            ((JTextField)array[1]).setText(details.getArtist());
            ((JTextField)array[2]).setText(details.getAlbum());
            ((JTextField)array[3]).setText(details.getYear());
            ((JComboBox)array[4]).setSelectedItem(details.getGenre());
    }

    /**
     * Returns true when the name matches no entry of ID3Tag.genres, ignoring case.
     */
    private boolean otherGenre(String genre){
        ID3Tag id3=new ID3Tag();
        for (int i=0; i<id3.genres.length; i++){
            if (genre.equalsIgnoreCase(id3.genres[i]))
                return false;
        }
        return true;
    }




}

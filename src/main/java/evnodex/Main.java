package evnodex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/** Handles the reading and writing of the mp3 files

 */
public class Main {
    //Vector to store all the mp3 files found
    private Vector id3Arr=new Vector();
    //Keeps file areas that do not contain id3s - EG disk errors etc
    private Vector noId3Paths=new Vector();
    //Values given to move/copy jobs
    private static final int COPY=0,MOVE=1;

    //All the ui components
    private JProgressBar progress;
    private JLabel searchText,searchingLabel;
    private GUI gui;

    //Counters
    public int fileCounter=0;
    /**
     * fileCounter counts non-mp3 files and mp3s the reader returns null for. totalMp3Counter
     * counts tagged mp3s found, and mp3FileCounter counts those written to the target.
     */
    public int mp3FileCounter=0,totalMp3Counter=0;
    /**
     * Sizes are in whole megabytes, truncated per file: 3.9 MB adds 3 and anything under 1 MB adds
     * 0. Progress is totalWritten/totalSize*100, so 150 of 600 gives 25. A totalSize of 0 makes a
     * float NaN, which casts to 0.
     */
    private long totalSize=0,totalWritten=0;



    /** Constructor to organise the mp3 files
     *@param source root of the directory to search for mp3s from
     *@param dest root of the destination directory to copy files to
     *@param fieldOne ID3 attribute to sort folders by
     *@param fieldTwo ID3 attribute to sort sub-folders by
     *@param copyOrMove whether to copy or move the files
     */
    public Main(String source,String dest,int fieldOne,int fieldTwo,int copyOrMove,JProgressBar progress, JLabel searchText,JLabel searchingLabel,GUI gui){
        this.gui=gui;
        this.searchText=searchText;
        this.searchingLabel=searchingLabel;
        this.progress=progress;

        File target = new File(dest);
        File folder = new File(source);

        //Start searching all the mp3s from the selected folder
        fileCounter=0;
        // Searching must finish first, so that id3Arr and totalSize are complete before any file
        // is written and the progress ratio uses the final total.
        startProg(folder,target);
        System.out.println("Finished searching for mp3s, now creating folders");
        progress.setVisible(true);
        createFolders(target,fieldOne,fieldTwo,copyOrMove);

    }

    private void createSubFolders(File rootFolder,int field){
        File[] allFiles = rootFolder.listFiles();
        for (int i=0;i<allFiles.length;i++){
            if (allFiles[i].isDirectory()){
                new File(allFiles[i].getAbsolutePath());
            }


        }



    }



    /**
     * This is a depth-first walk. listFiles returns null for a non-directory or an unreadable
     * folder, and that ends this branch.
     */
    private void startProg(File folder,File target){
        //recursive method for searching for mp3s
        File[] contents = folder.listFiles();
        if (contents == null){
            return;
        }

        for(int i=0;i<contents.length;i++){
            String name = contents[i].getName().trim();

            //process if it is a mp3
            int len;

            // The name must end exactly in .mp3 or .MP3. "song.mp3" matches at index 4 = 8-4.
            // "a.mp3.bak" fails the length check, and ".Mp3" is not matched.
            if (((len = name.lastIndexOf(".mp3")) != -1 &&
                    len == name.length() - 4)||
                    ((len = name.lastIndexOf(".MP3")) != -1 &&
                    len == name.length() - 4)){


                // Sizes are counted before tags are read, so even untagged mp3s add to totalSize.
                totalSize+=contents[i].length()/(1024*1024);

                //get the ID3 tags from each mp3
                Info details=new NewID3Reader().getInfo(contents[i].getAbsolutePath(),gui);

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

                    //display the current mp3 path in the ui
                    searchText.setText(contents[i].getAbsolutePath());
                    searchText.setToolTipText(contents[i].getAbsolutePath());

                    id3Arr.add(details);
                    totalMp3Counter++;

                }else{//no ID3 info - count it as a non-mp3
                    // This Info is not added to id3Arr, so the file is only counted and never
                    // organised.
                    details = new Info();
                    details.setFileName(contents[i].getAbsolutePath());//get the filename

                    details.setTitle("");
                    details.setArtist("");
                    details.setAlbum("");
                    details.setYear("");
                    details.setComment("");
                    details.setGenre("unknown");

                    fileCounter++;
                }

            }else{
                // Sub-folders are searched with the same target. Plain non-mp3 files only raise
                // fileCounter.
                if (contents[i].isDirectory()){
                    //recurse through the folders
                    File folderRec = new File(contents[i].getAbsolutePath());
                    startProg(folderRec,target);

                }else//if not a mp3 or a folder then count as a non-mp3
                fileCounter++;
            }
       }
       folder=null;
       contents=null;
    }


    /** Creates a folder and sub-folder structure from the ID3 attributes of the mp3 files
     *@param target root folder to create the structure in
     *@param primaryField primary ID3 attribute to sort by
     *@param secondaryField secondary ID3 attribute to sort by
     *@param copyOrMove copy or move files
     */
    private void createFolders(File target,int primaryField, int secondaryField,int copyOrMove){
        //Create the folders from the id3 info
        File newFolder=null,newFolder1=null,newFolder2=null;
        File oldFile=null;

        Vector oldNames=new Vector();
        String sortFolder=null,sortFolder2=null;

        //alter the gui to display which option is being done - copy or move
        searchingLabel.setText("Organising");
        searchText.setText("");

        //loop around all the mp3 ID3 info found
        for (int i=0;i<id3Arr.size();i++){
            System.out.println("TEST***"+((Info)id3Arr.elementAt(i)).getFileName());

            File mp3=new File(((Info)id3Arr.elementAt(i)).getFileName());
            String fName=mp3.getName();

            if (!oldNames.contains(fName)){//if we haven't copied it already to the target dir

                //the GUI lets the users supply the order of sorting for the ID3 fields for each folder
                int startExt=fName.lastIndexOf(".mp3");
                if (startExt==-1){
                    startExt=fName.lastIndexOf(".MP3");
                    if (startExt==-1)
                        System.out.println("weird error!");
                }
                // Only .mp3/.MP3 names reach id3Arr, so startExt points at the final extension and
                // is stripped here.
                fName=fName.substring(0,startExt);


                // Field codes are 0 title, 1 artist, 2 album, 3 year, 4 genre and 5 none.
                sortFolder=getSubFolderName((Info)id3Arr.elementAt(i),primaryField);
                sortFolder2=getSubFolderName((Info)id3Arr.elementAt(i),secondaryField);

                //create a folder using each mp3
                newFolder1=new File (target.getAbsolutePath()+"/"+sortFolder);
                // Paths are joined with slashes. With field 5 the second-level name is empty.
                newFolder2=new File (target.getAbsolutePath()+"/"+sortFolder+"/"+sortFolder2);
                oldFile=new File(((Info)id3Arr.elementAt(i)).getFileName());

                try{
                    // mkdir makes a single level and returns false without throwing when the
                    // folder exists, so the parent has to be made before the child.
                    newFolder1.mkdir();
                    newFolder2.mkdir();

                }catch(Exception e){
                    //shouldn't happen
                    System.out.println("error1:"+newFolder2.getAbsolutePath()+" already exists?");
                }

                // The extension is rewritten in lower case, so "Song.MP3" lands as "Song.mp3".
                newFolder=new File (target.getAbsolutePath()+"/"+sortFolder+"/"+sortFolder2+"/"+fName+".mp3");
                //this filters out copying duplicates
                if (copyOrMove==COPY && !newFolder.exists()){
                    try{

                        copy(oldFile,newFolder);
                        totalWritten+=oldFile.length()/(1024*1024);
                        mp3FileCounter++;
                    }catch(Exception e){
                        // A failed copy leaves no partial file, which a later run would skip
                        newFolder.delete();
                        System.out.println("error2:"+newFolder.getAbsolutePath()+" could not be written: "+e);
                        }
                    }else if (copyOrMove==MOVE && !newFolder.exists())
                        try{
                            // The size is read before the move, because the source is deleted
                            // afterwards and length() of a missing file is 0. An existing
                            // destination is neither overwritten nor moved, but its size still
                            // counts so progress reaches the total.
                            totalWritten+=oldFile.length()/(1024*1024);
                            move(oldFile,newFolder);
                            mp3FileCounter++;
                        }catch(Exception e){
                            // The source stays; the partial destination goes
                            newFolder.delete();
                            System.out.println("error3:"+newFolder.getAbsolutePath()+" could not be written: "+e);
                        }else if (newFolder.exists())
                            totalWritten+=oldFile.length()/(1024*1024);


                //change the progress bar
                progress.setValue((int)(((float)totalWritten/(float)totalSize)*100));

            }


        }

        File mp3=null;
        newFolder=null;
        newFolder1=null;
        newFolder2=null;
        oldFile=null;
    }

    void copy(File src, File dst) throws IOException {
        //coppies file to directory
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // Copies in 1 KB chunks until read reports end of stream.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        }
        dst=null;
        src=null;
    }

    /**
     * A move is a byte copy followed by deleting the source, which happens after both streams are
     * closed, and only when the copy succeeded.
     */
    void move(File src, File dst) throws IOException {
        //moves file from one to directory
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {

        //Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        }
        src.delete();
        dst=null;
    }


    //Returns a valid folder name for each info object
    private String getSubFolderName(Info inf,int field){
        // Field 5 yields an empty name. Any other field with a null or empty value, including
        // codes outside 0–5, becomes "Other".
        String sortFolder=null;
        switch (field){
        case 0 : sortFolder=inf.getTitle();break;
        case 1 : sortFolder=inf.getArtist();break;
        case 2 : sortFolder=inf.getAlbum();break;
        case 3 : sortFolder=inf.getYear();break;
        case 4 : sortFolder=inf.getGenre();break;
        case 5 : sortFolder="";break;
        }

        //default to "Other" then check that it contains a valid folder name (OS dependant)
        if (field!=5){
            if (sortFolder==null||sortFolder.length()==0)
                sortFolder="Other";
        }
        return validFolderName(sortFolder);
    }


    /**
     * Each of \ / : * ? " < > | becomes '_', so "AC/DC" gives "AC_DC" and the length is unchanged.
     */
    private String validFolderName(String folderName){
        //Convert the folder names to one valid of the OS

        String invalidStr="\\/:*?\"<>|";//only Windows has this character set
        char[] invalidChars=invalidStr.toCharArray();
        char[] folderAsChar=folderName.toCharArray();

        for (int i=0;i<folderAsChar.length;i++){
            for (int j=0;j<invalidChars.length;j++){
                if (folderAsChar[i]==invalidChars[j]){
                    folderAsChar[i]='_';
                }
            }
        }

        return new String(folderAsChar);

    }

}

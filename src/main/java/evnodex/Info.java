/*
 * A plain holder for one file's tag fields: the readers return it from getInfo and
 * WriteID3.setInfo takes one in. Each getter returns exactly what its setter last stored, with no
 * trimming or checking.
 */
package evnodex;

/** Holds the ID3 details of one mp3; the text fields start empty

 */
public class Info {
    /**
     * Because these start as "", an untouched field reads back as empty text rather than null, so
     * callers can compare or show it directly.
     */
    private String fileName="",title="",artist="",album="",year="",comment="",genre="";
    private int genreByte;

    public String getFileName(){return fileName;}
    public void setFileName(String fileName){this.fileName=fileName;}
    public String getTitle(){return title;}
    public void setTitle(String title){this.title=title;}
    public String getArtist(){return artist;}
    public void setArtist(String artist){this.artist=artist;}
    public String getAlbum(){return album;}
    public void setAlbum(String album){this.album=album;}
    public String getYear(){return year;}
    public void setYear(String year){this.year=year;}
    public String getComment(){return comment;}
    public void setComment(String comment){this.comment=comment;}
    public String getGenre(){return genre;}
    public void setGenre(String genre){this.genre=genre;}
    public void setGenreByte(int genreByte){this.genreByte=genreByte;}
}

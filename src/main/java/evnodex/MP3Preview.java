package evnodex;

import java.io.BufferedInputStream;
import java.io.FileInputStream;

import javazoom.jl.player.Player;

/** Plays a mp3 through the sound device

 */
public class MP3Preview {

    /** Plays the whole file and returns when it has played
     *@param filename mp3 to play
     */
    public void play(String filename) throws Exception{
        Player player=new Player(new BufferedInputStream(new FileInputStream(filename)));
        // Stop kills the playing thread, so the device and file are released here too
        try{
            player.play();
        }finally{
            player.close();
        }
    }
}

package evnodex;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class MP3PreviewTest {

    @Test
    public void playWritesTheDecodedMp3ToTheSoundDevice() throws Exception {
        // surefire points ALSA's default device at stubs/asound.conf, which writes to this file
        File device = new File("preview.pcm");
        device.delete();

        new MP3Preview().play("src/test/resources/tone.mp3");

        assertTrue(device.length() > 1000);
    }
}

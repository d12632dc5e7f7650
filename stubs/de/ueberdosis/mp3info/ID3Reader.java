/*
 * Stand-in for the mp3info library's ID3Reader, which no registry serves: reads the 128-byte
 * ID3v1 block at the end of a file.
 */
package de.ueberdosis.mp3info;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ID3Reader {

    public ID3Reader(String filename) {
    }

    /** The file's tag, or a new empty tag when the file has none. */
    public ID3Tag readTag(RandomAccessFile file) throws IOException {
        byte[] block = new byte[ID3Tag.TAG_LENGTH];
        if (file.length() < block.length) {
            return new ID3Tag();
        }
        file.seek(file.length() - block.length);
        file.readFully(block);
        try {
            return new ID3Tag(block);
        } catch (Exception noTag) {
            return new ID3Tag();
        }
    }
}

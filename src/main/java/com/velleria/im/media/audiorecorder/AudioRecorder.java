/*
 * Holds one app-wide recorder, shaped by its status and three calls. createAudio prepares an
 * AudioRecord and the file name, startRecord starts capture and a worker thread that streams PCM
 * into a .pcm file, and stopRecord stops the worker, frees the recorder and turns the .pcm into a
 * .wav. The status field is shared across threads, and the writer loop runs only while it is
 * STATUS_START. After stopRecord the status is back to not ready, so every recording needs a new
 * createAudio first.
 */
package com.velleria.im.media.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ld.AudioFileManager;
import util.Logger;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) into a file of AudioFileManager's folder:
 * createAudio names and prepares the recording, startRecord reads the microphone on a worker thread
 * into a .pcm file, stopRecord finishes it as a .wav file of the same name.
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    /** Told about each block of sound read while recording. */
    public interface RecordStreamListener {
        void recordOfByte(byte[] data, int begin, int end);
    }

    private static AudioRecorder instance;

    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    /**
     * Volatile because the worker thread polls it while other threads change it; moving it off
     * STATUS_START is what ends the writing loop.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    private Thread worker;

    /**
     * Lazily created under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public Status getStatus() {
        return status;
    }

    public synchronized void createAudio(String fileName) {
        // A running recording is stopped first, which also writes its .wav, before the new name
        // replaces it.
        if (status == Status.STATUS_START || status == Status.STATUS_PAUSE) {
            stopRecord();
        }
        release();
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // getMinBufferSize returns a negative error code when the format is unsupported. The
        // fallback is 16000 × 2 / 10 = 3200 bytes, a tenth of a second of 16-bit mono audio.
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE * 2 / 10;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    public synchronized void startRecord(final RecordStreamListener listener) {
        // Fails unless createAudio ran since the last stop or release.
        if (status == Status.STATUS_NO_READY || audioRecord == null) {
            throw new IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        audioRecord.startRecording();
        status = Status.STATUS_START;
        // The recorder and path are copied into locals for the worker, because stopRecord nulls
        // the fields while the worker may still be reading.
        final AudioRecord record = audioRecord;
        final String pcm = AudioFileManager.getPcmPath(fileName);
        worker = new Thread(() -> writeData(record, pcm, listener), "AudioRecorder");
        worker.start();
    }

    /**
     * Not synchronized as a whole: the state is taken under the lock and the slow join and file
     * work run outside it. Calls made before recording started return without doing anything.
     */
    public void stopRecord() {
        Thread t;
        AudioRecord record;
        String name;
        synchronized (this) {
            if (status == Status.STATUS_NO_READY || status == Status.STATUS_READY) {
                return;
            }
            // Setting STOP ends the worker's loop on its next check; clearing the fields makes a
            // concurrent startRecord fail instead of reusing this recorder.
            status = Status.STATUS_STOP;
            t = worker;
            record = audioRecord;
            name = fileName;
            worker = null;
            audioRecord = null;
        }
        try {
            if (t != null) {
                // Waits up to 2 seconds for the worker to finish writing and close the .pcm before
                // it is converted.
                t.join(2000);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag and goes on stopping, so the recorder is still freed and
            // the file still converted.
            Thread.currentThread().interrupt();
        }
        if (record != null) {
            record.stop();
            record.release();
        }
        try {
            // The .wav takes the name the recording had at createAudio, even if that name has been
            // cleared since.
            pcmToWav(new File(AudioFileManager.getPcmPath(name)), new File(AudioFileManager.getFilePath(name)));
        } catch (IOException e) {
            Logger.error(TAG, "stopRecord: " + e.getMessage());
        }
        synchronized (this) {
            fileName = null;
            status = Status.STATUS_NO_READY;
        }
    }

    public synchronized void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
    }

    private void writeData(AudioRecord record, String pcmPath, RecordStreamListener listener) {
        // The buffer is reused for every read, so a listener that keeps the data must copy it
        // before returning. Its end argument is the byte count n, an exclusive end.
        byte[] buf = new byte[bufferSize];
        try (OutputStream out = new FileOutputStream(pcmPath)) {
            while (status == Status.STATUS_START) {
                int n = record.read(buf, 0, buf.length);
                if (n > 0) {
                    out.write(buf, 0, n);
                    if (listener != null) {
                        listener.recordOfByte(buf, 0, n);
                    }
                } else if (n < 0) {
                    // A read of 0 bytes loops again; a negative result is an AudioRecord error
                    // code and ends the recording early.
                    break;
                }
            }
        } catch (IOException e) {
            Logger.error(TAG, "writeData: " + e.getMessage());
        }
    }

    /** Wraps raw 16 kHz mono 16-bit PCM in a WAV header; the PCM file is deleted afterwards. */
    static void pcmToWav(File pcm, File wav) throws IOException {
        // A missing .pcm still produces a .wav with only the header and a data size of 0.
        long dataLen = pcm.exists() ? pcm.length() : 0;
        try (OutputStream out = new FileOutputStream(wav)) {
            out.write(wavHeader(dataLen));
            if (dataLen > 0) {
                try (InputStream in = new FileInputStream(pcm)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
        pcm.delete();
    }

    private static byte[] wavHeader(long dataLen) {
        int channels = 1;
        int bits = 16;
        // 16000 samples × 1 channel × 16 bits / 8 = 32000 bytes per second.
        long byteRate = (long) SAMPLE_RATE * channels * bits / 8;
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data. A
        // one-second recording gives 32000 + 36 = 32036.
        long total = dataLen + 36;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        le(h, 4, total, 4);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        le(h, 16, 16, 4);
        // Format 1 marks uncompressed PCM; the block align at offset 32 is 1 × 16 / 8 = 2 bytes
        // per sample frame.
        le(h, 20, 1, 2);
        le(h, 22, channels, 2);
        le(h, 24, SAMPLE_RATE, 4);
        le(h, 28, byteRate, 4);
        le(h, 32, channels * bits / 8, 2);
        le(h, 34, bits, 2);
        put(h, 36, "data");
        le(h, 40, dataLen, 4);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        // Always copies exactly four characters, so each tag string must have at least four.
        for (int i = 0; i < 4; i++) {
            h[at + i] = (byte) s.charAt(i);
        }
    }

    private static void le(byte[] h, int at, long v, int len) {
        for (int i = 0; i < len; i++) {
            // Writes the low len bytes, least significant first. For example, 32000 (0x7D00)
            // becomes 00 7D 00 00.
            h[at + i] = (byte) ((v >> (8 * i)) & 0xff);
        }
    }
}

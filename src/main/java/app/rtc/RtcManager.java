package app.rtc;

import com.velleria.home.R;

import util.ResourceUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * Process-wide holder for one RtcEngine, created lazily on first initEngine call.
 */
public class RtcManager {
    public volatile static RtcManager instance;
    public final static String TAG = "AgoraRtmManager";
    public RtcEngine engine;

    public static RtcManager getInstance() {
        if (instance == null) {
            synchronized (RtcManager.class) {
                if (instance == null) {
                    instance = new RtcManager();
                }
            }
        }
        return instance;
    }

    public RtcEngine getEngine() {
        return engine;
    }

    public RtcEngine initEngine(IRtcEngineEventHandler l) throws Exception {
        // The handler is only used when the engine is first created; later calls keep the earlier
        // handler and return the existing engine.
        if (engine == null) {
            engine = RtcEngine.create(ResourceUtils.getContext(), ResourceUtils.getString(R.string.agora_app_id), l);
        }
        return engine;
    }

    public void addHandler(IRtcEngineEventHandler l) throws Exception {
        if (engine == null) {
            initEngine(l);
        } else {
            engine.addHandler(l);
        }
    }

    /**
     * Sets the equalization bands (4 and 6) and the reverb keys the voice presets change back to
     * neutral: no gain, dry level 0 and the lowest wet level (-20), so no reverb is heard.
     */
    public void resetVoiceEqualizationAndReverb() {
        engine.setLocalVoiceEqualization(4, 0);
        engine.setLocalVoiceEqualization(6, 0);
        engine.setLocalVoiceReverb(0, 0);
        engine.setLocalVoiceReverb(1, -20);
        engine.setLocalVoiceReverb(2, 0);
        engine.setLocalVoiceReverb(3, 0);
        engine.setLocalVoiceReverb(4, 0);
    }

    /**
     * Destroys the engine and drops the reference; the next initEngine creates a fresh engine.
     */
    public void release() {
        if (engine != null) {
            RtcEngine.destroy();
        }
        engine = null;
    }
}

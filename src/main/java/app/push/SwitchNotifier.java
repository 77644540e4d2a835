/*
 * Keeps one push on/off flag in a lazily created shared instance, with a single listener slot that
 * setListener overwrites.
 */
package app.push;

/**
 * 推送开关状态，由开启变为关闭时通知监听者。
 *
 */
public class SwitchNotifier {
    public interface Listener {
        void onSwitchOff();
    }

    public static SwitchNotifier _i;

    public static SwitchNotifier getInstance() {
        if (_i == null)
            synchronized (SwitchNotifier.class) {
                if (_i == null)
                    _i = new SwitchNotifier();
            }
        return _i;
    }

    public boolean _isSwitchOn;
    public Listener _listener;

    public boolean isEnabled() {
        return _isSwitchOn;
    }

    public void setEnabled(boolean isEnabled) {
        // Runs before the flag changes, so the listener still reads isEnabled as true; only true
        // to false fires.
        if (_isSwitchOn && !isEnabled && _listener != null) {
            _listener.onSwitchOff();
        }
        _isSwitchOn = isEnabled;
    }

    public void setListener(Listener listener) {
        _listener = listener;
    }
}

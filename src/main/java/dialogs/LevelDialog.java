/*
 * Inflates the level layout through view binding and wires both taps in the constructor; showLevel
 * fills in the title and icon, then shows the dialog. The listener is read when the tap happens,
 * so one set after construction still applies.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.velleria.base.ui.databinding.GlobalUserLevelShowDialogBinding;

/**
 * The "new title" dialog pushed when the user's level changes: the title's icon and text; tapping
 * the text opens the level page through the listener, the button closes it.
 */
public class LevelDialog extends Dialog {

    public interface LevelDialogListener {
        void onLinkClick();
    }

    private final GlobalUserLevelShowDialogBinding binding;
    private LevelDialogListener listener;

    public LevelDialog(Context context) {
        super(context);
        binding = GlobalUserLevelShowDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.touxianTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes; without one, the tap only closes it.
                if (listener != null) {
                    listener.onLinkClick();
                }
                dismiss();
            }
        });
    }

    public void setListener(LevelDialogListener listener) {
        this.listener = listener;
    }

    public void showLevel(String desc, String iconUrl) {
        binding.touxianTv.setText(desc);
        // A null or empty URL leaves the icon the view already had, possibly one from an earlier
        // showLevel on the same dialog.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            binding.touxianIcon.setImageURI(Uri.parse(iconUrl));
        }
        show();
    }
}

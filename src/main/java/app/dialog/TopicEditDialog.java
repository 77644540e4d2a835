/*
 * A full-screen, non-cancelable dialog for editing a topic in an emoji-capable text field.
 * initViews finds the close icon, field and confirm button in rootView, and initListeners wires
 * them. showText fills the field, shows the dialog and the soft keyboard, and puts the cursor at
 * the end. The confirm button rejects empty text with a toast and otherwise hands the text to
 * TopicSubmitListener. dismissDialog hides the keyboard before the base class dismisses.
 */
package app.dialog;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiEditText;

import com.velleria.home.R;

import util.AppContext;
import util.KeyboardUtils;
import util.StringUtils;
import toast.ToastUtils;
import v7.BaseDialog2;

public class TopicEditDialog extends BaseDialog2 {

    public interface TopicSubmitListener {
        void onSubmit(String topic);
    }

    public AppCompatImageView closeIcon;
    public EmojiEditText editText;
    public TextView sureButton;

    public TopicSubmitListener listener;


    public TopicEditDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.voice_live_topic_edit_layout;
    }

    @Override
    public void initViews() {
        closeIcon = rootView.findViewById(R.id.close_icon);
        editText = rootView.findViewById(R.id.modify_edit);
        sureButton = rootView.findViewById(R.id.sure_btn);
    }

    @Override
    public void initListeners() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting does not dismiss the dialog; in this class only the close icon calls
                // dismissDialog.
                Editable text = editText.getText();
                if (text == null || StringUtils.isEmpty(text.toString())) {
                    ToastUtils.show("话题不可以为空");
                    return;
                }

                if (listener != null) {
                    listener.onSubmit(text.toString());
                }
            }
        });
    }

    public void setListener(TopicSubmitListener listener) {
        this.listener = listener;
    }

    public void showText(String text) {
        editText.setText(text);

        prepareShow();

        // Keyboard errors are printed and ignored, so the cursor placement and focus request below
        // still run.
        try {
            KeyboardUtils.showSoftInput(editText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Moving the selection to the text length puts the cursor after the last character: 5 for
        // a five-character topic. Empty text skips this step.
        if (editText.getEditableText() != null && StringUtils.isNotEmpty(editText.getEditableText().toString())) {
            editText.setSelection(editText.getEditableText().toString().length());
        }
        editText.requestFocus();

    }

    @Override
    public void dismissDialog() {
        try {
            // The keyboard is hidden through the current activity before the dismiss, so it does
            // not stay open over the screen behind.
            KeyboardUtils.hideSoftInput(AppContext.getInstance().getCurrentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismissDialog();
    }
}

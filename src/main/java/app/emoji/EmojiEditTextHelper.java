/*
 * Adds emoji handling to an EditText. The constructor always installs an ActiveEditTextHelper.
 * That helper attaches an EmojiTextWatcher and sets a process-wide EmojiEditableFactory on the
 * view. setEnabled toggles the watcher. The wrap methods put the view's key listener and input
 * connection inside emoji-aware wrappers, returning inputs that are already wrapped unchanged.
 */
package app.emoji;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EmojiEditTextHelper {
    public final app.emoji.EmojiEditTextHelper.EditTextHelperBase helper;

    public static class ActiveEditTextHelper extends EmojiEditTextHelper.EditTextHelperBase {
        public final EditText editText;
        public final EmojiTextWatcher watcher;

        public ActiveEditTextHelper(EditText editText, boolean enabled) {
            this.editText = editText;
            EmojiTextWatcher textWatcher = new EmojiTextWatcher(editText, enabled);
            this.watcher = textWatcher;
            // The watcher is attached before the editable factory is swapped, so it observes edits
            // from the start.
            editText.addTextChangedListener(textWatcher);
            // Lazily create the shared editable factory
            if (EmojiEditableFactory.instance == null) {
                synchronized (EmojiEditableFactory.lock) {
                    if (EmojiEditableFactory.instance == null) {
                        EmojiEditableFactory.instance = new EmojiEditableFactory();
                    }
                }
            }
            editText.setEditableFactory(EmojiEditableFactory.instance);
        }

        @Override
        public void setEnabled(boolean enabled) {
            EmojiTextWatcher textWatcher = this.watcher;
            // Calling with the current value does nothing, so repeated calls skip both the lock
            // and the reload.
            if (textWatcher.enabled != enabled) {
                if (textWatcher.initCallback != null) {
                    androidx.emoji2.text.d_2 compat = androidx.emoji2.text.d_2.a();
                    androidx.emoji2.text.d_2.e_2 callback = textWatcher.initCallback;
                    o.a_2.d(callback, "initCallback cannot be null");
                    // The callback is removed from compat.b while compat.a's write lock is held.
                    // The finally block releases the lock even if removal throws.
                    compat.a.writeLock().lock();
                    try {
                        compat.b.remove(callback);
                    } finally {
                        compat.a.writeLock().unlock();
                    }
                }
                textWatcher.enabled = enabled;
                if (enabled) {
                    // Only enabling reapplies the current load state to the text; disabling just
                    // clears the flag.
                    EmojiTextWatcher.applyLoadState(textWatcher.editText, androidx.emoji2.text.d_2.a().b());
                }
            }
        }

        @Override
        public KeyListener wrapKeyListener(KeyListener listener) {
            KeyListener result;
            // Wrapping is idempotent, so calling this twice does not nest two EmojiKeyListener
            // layers, and a null listener stays null.
            if (listener instanceof EmojiKeyListener) {
                result = listener;
            } else {
                result = listener;
                if (listener != null) {
                    result = new EmojiKeyListener(listener);
                }
            }

            return result;
        }

        @Override
        public InputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
            InputConnection result;
            // An existing EmojiInputConnection is returned as is; anything else, including null,
            // gets a new wrapper bound to this editText.
            if (connection instanceof EmojiInputConnection) {
                result = connection;
            } else {
                result = new EmojiInputConnection(this.editText, connection, editorInfo);
            }

            return result;
        }
    }

    public static class EditTextHelperBase {
        public void setEnabled(boolean enabled) {
            // Every base method throws NullPointerException, so a subclass must override each one
            // it uses.
            throw null;
        }

        public KeyListener wrapKeyListener(KeyListener listener) {
            throw null;
        }

        public InputConnection wrapInputConnection(InputConnection connection, EditorInfo editorInfo) {
            throw null;
        }
    }

    public EmojiEditTextHelper(EditText editText, boolean enabled) {
        o.a_2.d(editText, "editText cannot be null");
        this.helper = new EmojiEditTextHelper.ActiveEditTextHelper(editText, enabled);
    }

}

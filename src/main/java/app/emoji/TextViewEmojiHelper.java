/*
 * Adds emoji handling to a TextView by wrapping its transformation method and editing its input
 * filter array. EnabledViewHelper does the work, driven by its enabled flag, which starts true.
 * ConditionalViewHelper wraps an EnabledViewHelper and forwards to it only while d_2.c() returns
 * true. Otherwise it leaves filters and transformation untouched, and setEnabled only records the
 * flag on the delegate. The constructor picks the conditional wrapper when enabled is false and
 * the direct helper when it is true. TextViewHelperBase methods throw NullPointerException and
 * must be overridden.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper {
    public final app.emoji.TextViewEmojiHelper.TextViewHelperBase helper;

    public TextViewEmojiHelper(TextView textView, boolean enabled) {
        o.a_2.d(textView, "textView cannot be null");
        // The enabled argument does not set the delegate's flag; both helpers start with enabled
        // true.
        this.helper = !enabled ? new ConditionalViewHelper(textView) : new EnabledViewHelper(textView);
    }

    public static class ConditionalViewHelper extends TextViewEmojiHelper.TextViewHelperBase {
        public final TextViewEmojiHelper.EnabledViewHelper delegate;

        public ConditionalViewHelper(TextView textView) {
            this.delegate = new TextViewEmojiHelper.EnabledViewHelper(textView);
        }

        public final boolean isEmojiCompatUnavailable() {
            return !androidx.emoji2.text.d_2.c();
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            boolean unavailable = this.isEmojiCompatUnavailable();
            InputFilter[] result = filters;
            // The filter array passes through untouched unless the delegate is allowed to act.
            if (!unavailable) {
                result = this.delegate.filterInputs(filters);
            }

            return result;
        }

        @Override
        public boolean isEnabled() {
            return this.delegate.isEnabled();
        }

        @Override
        public void setEnabled(boolean enabled) {
            if (this.isEmojiCompatUnavailable()) {
                // Setting the field directly skips the view update that the delegate's setEnabled
                // performs.
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabled(enabled);
            }

        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            TransformationMethod result;
            // The method is returned unchanged here, so a wrapped method is not unwrapped either.
            if (this.isEmojiCompatUnavailable()) {
                result = method;
            } else {
                result = this.delegate.wrapTransformationMethod(method);
            }

            return result;
        }

        @Override
        public void updateTransformation(boolean update) {
            if (!this.isEmojiCompatUnavailable()) {
                this.delegate.updateTransformation(update);
            }

        }
    }

    public static class EnabledViewHelper extends TextViewEmojiHelper.TextViewHelperBase {
        public final EmojiInputFilter emojiFilter;
        public boolean enabled;
        public final TextView textView;

        public EnabledViewHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] filters) {
            if (!this.enabled) {
                // Remove every emoji filter
                SparseArray<InputFilter> emojiFilters = new SparseArray<>(1);

                for (int index = 0; index < filters.length; ++index) {
                    if (filters[index] instanceof EmojiInputFilter) {
                        emojiFilters.put(index, filters[index]);
                    }
                }

                InputFilter[] result = filters;
                // With no matches the original array is returned, so callers can rely on getting
                // the same instance back.
                if (emojiFilters.size() != 0) {
                    int length = filters.length;
                    result = new InputFilter[filters.length - emojiFilters.size()];
                    int target = 0;

                    // Example: [A, E, B] with E an EmojiInputFilter records index 1, makes an
                    // array of length 2 and copies A and B, so target ends at 2.
                    for (int index = 0; index < length; ++index) {
                        if (emojiFilters.indexOfKey(index) < 0) {
                            result[target] = filters[index];
                            ++target;
                        }
                    }
                }

                return result;
            } else {
                // Append the emoji filter unless it is already present
                int length = filters.length;

                for (int index = 0; index < length; ++index) {
                    // The check is by identity, so a different EmojiInputFilter instance does not
                    // count and this helper's filter is still appended.
                    if (filters[index] == this.emojiFilter) {
                        return filters;
                    }
                }

                // Example: [A, B] becomes [A, B, emojiFilter]; the input array is never modified.
                InputFilter[] result = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, result, 0, length);
                result[length] = this.emojiFilter;
                return result;
            }
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public void setEnabled(boolean enabled) {
            // The flag must be set first because both wrapTransformationMethod and filterInputs
            // read it.
            this.enabled = enabled;
            TransformationMethod method = this.wrapTransformationMethod(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(method);
            InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(this.filterInputs(filters));
        }

        @Override
        public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            TransformationMethod result;
            if (this.enabled) {
                // Password methods are left unwrapped, as are already-wrapped ones, which avoids
                // double wrapping on repeated calls.
                boolean skipWrapping = method instanceof EmojiTransformationMethod
                        || method instanceof PasswordTransformationMethod;

                result = method;
                if (!skipWrapping) {
                    result = new EmojiTransformationMethod(method);
                }
            } else {
                result = method;
                if (method instanceof EmojiTransformationMethod) {
                    // Disabling unwraps a single layer, returning the method that the
                    // EmojiTransformationMethod holds.
                    result = ((EmojiTransformationMethod) method).original;
                }
            }

            return result;
        }

        @Override
        public void updateTransformation(boolean update) {
            // A false argument does nothing; true re-wraps the view's current method according to
            // the enabled flag.
            if (update) {
                TransformationMethod method = this.wrapTransformationMethod(this.textView.getTransformationMethod());
                this.textView.setTransformationMethod(method);
            }

        }
    }

    public static class TextViewHelperBase {
        public InputFilter[] filterInputs(InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void setEnabled(boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
            throw null;
        }

        public void updateTransformation(boolean update) {
            throw null;
        }
    }
}

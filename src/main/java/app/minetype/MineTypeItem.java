/*
 * Row model for a content type entry. Its equals and hashCode cover all six fields, and
 * contentType and isChecked can be changed after construction. The constructor's last argument is
 * a bit mask that replaces chosen arguments with defaults. Because equality includes the mutable
 * fields, MineTypeDiffCallback sees an edited item as the same row with new content.
 */
package app.minetype;

import kotlin.jvm.internal.Intrinsics;
import app.hash.HashCodes;

public final class MineTypeItem {
    public final String uid;
    public String contentType;
    public final String extension;
    public final String category;
    public boolean isChecked;
    public final boolean isFixed;

    public MineTypeItem(String uid, String contentType, String extension, String category, boolean isChecked, boolean isFixed, int defaultsMask) {
        // uid must not be null; hashCode calls uid.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(uid, "uid");
        // Bit 8 forces category to "custom", bit 16 forces isChecked to true and bit 32 forces
        // isFixed to false; other bits have no effect. Example: SaveClickListener passes 48 = 16 +
        // 32, so its new item is checked and not fixed even though it passes false for both.
        String finalCategory = (defaultsMask & 8) != 0 ? "custom" : category;
        boolean finalIsChecked = (defaultsMask & 16) != 0 ? true : isChecked;
        boolean finalIsFixed = (defaultsMask & 32) != 0 ? false : isFixed;
        this.uid = uid;
        this.contentType = contentType;
        this.extension = extension;
        this.category = finalCategory;
        this.isChecked = finalIsChecked;
        this.isFixed = finalIsFixed;
    }

    /**
     * Editing contentType or isChecked changes the result of equals and hashCode, so an item kept
     * in a hash-based collection would no longer be found under its old hash.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MineTypeItem)) {
            return false;
        } else {
            MineTypeItem targetItem = (MineTypeItem) other;
            if (!Intrinsics.areEqual(this.uid, targetItem.uid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentType, targetItem.contentType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.extension, targetItem.extension)) {
                return false;
            } else if (!Intrinsics.areEqual(this.category, targetItem.category)) {
                return false;
            } else if (this.isChecked != targetItem.isChecked) {
                return false;
            } else {
                return this.isFixed == targetItem.isFixed;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field's hash, with 0 for null and 1 or 0 for booleans, is added to the running
        // total, and the total is then multiplied by 31 before the next field.
        int result = this.uid.hashCode() * 31;
        result = HashCodes.add(this.contentType, result, 31);
        result = (result + (this.extension == null ? 0 : this.extension.hashCode())) * 31;
        result = (result + (this.category == null ? 0 : this.category.hashCode())) * 31;
        result = (result + (this.isChecked ? 1 : 0)) * 31;
        return result + (this.isFixed ? 1 : 0);
    }

    @Override
    public String toString() {
        // The label is MineTypeDTO rather than the class name, e.g. MineTypeDTO(uid=filetype_a/b,
        // contentType=a/b, extension=, category=custom, isChecked=true, isFixed=false).
        StringBuilder builder = new StringBuilder("MineTypeDTO(uid=");
        builder.append(this.uid);
        builder.append(", contentType=");
        builder.append(this.contentType);
        builder.append(", extension=");
        builder.append(this.extension);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", isChecked=");
        builder.append(this.isChecked);
        builder.append(", isFixed=");
        builder.append(this.isFixed);
        builder.append(')');
        return builder.toString();
    }

}

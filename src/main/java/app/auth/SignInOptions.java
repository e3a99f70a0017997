/*
 * Immutable options value built from a TagBuilder: the constructor reads the flag and account name
 * once, and equals and hashCode both work from those two fields.
 */
package app.auth;

import listeners.AccrualClickListener;

import checks.Preconditions2;

import tags.builders.TagBuilder;

import java.util.Arrays;

public final class SignInOptions implements AccrualClickListener {
    public static final SignInOptions DEFAULT;
    public final boolean flag;
    public final String accountName;
    static {
        TagBuilder builder = new TagBuilder(8, false);
        builder.completionCallback = Boolean.FALSE;
        // DEFAULT always has flag false; its account name is whatever TagBuilder(8, false) leaves
        // in destructuredChildrenDepth, which is not set here.
        DEFAULT = new SignInOptions(builder);
    }
    public SignInOptions(TagBuilder tagBuilder) {
        // Unboxing the cast Boolean throws NullPointerException if completionCallback is null, so
        // a builder must set it before it reaches this constructor.
        this.flag = (Boolean) tagBuilder.completionCallback;
        this.accountName = (String) tagBuilder.destructuredChildrenDepth;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignInOptions)) {
            return false;
        }
        SignInOptions options = (SignInOptions) other;
        return Preconditions2.equal(null, null)
                && this.flag == options.flag
                && Preconditions2.equal(this.accountName, options.accountName);
    }

    @Override
    public final int hashCode() {
        Object[] values = {null, Boolean.valueOf(this.flag), this.accountName};
        return Arrays.hashCode(values);
    }
}

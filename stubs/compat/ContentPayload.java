/* Stand-in for androidx.core 1.7's ContentInfoCompat (the served core 1.6 cannot wrap a platform ContentInfo): the
 * content payload held through its ContentSource view (app.dispatch2.MultiRoleHandler kind 22 on API 31). */
package compat;

public final class ContentPayload {
    public final ContentSource compat;

    public ContentPayload(ContentSource compat) {
        this.compat = compat;
    }
}

/*
 * Link span for a URL with an optional link target. It compares as a value on both fields, but
 * toString shows only the url.
 */
package unnamed;

public final class UrlLinkAnnotation extends LinkSpan {
    public final LinkTarget linkTarget;
    public final String url;

    public UrlLinkAnnotation(String url, LinkTarget linkTarget) {
        this.url = url;
        this.linkTarget = linkTarget;
    }

    @Override
    public final LinkTarget getLinkTarget() {
        return this.linkTarget;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) obj;
        // Both fields go through qe2.a, so a null linkTarget can be compared.
        return qe2.a(this.url, urlLinkAnnotation.url) && qe2.a(this.linkTarget, urlLinkAnnotation.linkTarget);
    }

    public final int hashCode() {
        int hash = this.url.hashCode() * 31;
        LinkTarget linkTarget = this.linkTarget;
        // Computed as (url hash × 31 + target hash, or 0 when null) × 31; url must be non-null,
        // because its hashCode is called without a check.
        return (hash + (linkTarget != null ? linkTarget.hashCode() : 0)) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LinkAnnotation.Url(url=");
        return ViewInflater.appendValue(sb, this.url, ')');
    }
}

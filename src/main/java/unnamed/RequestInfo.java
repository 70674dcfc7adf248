/*
 * Pairs a bounds supplier with a suspended continuation and renders both as debug text, tagged
 * with the coroutine name when the continuation's context has one.
 */
package unnamed;

public final class RequestInfo {

    public final Supplier bounds;
    public final Resumable continuation;

    public RequestInfo(Supplier bounds, Resumable continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    @Override
    public String toString() {
        Resumable continuation = this.continuation;
        // The name element is looked up by key in the continuation's context; when it is absent,
        // no bracketed name is added.
        NamedContextElement element = (NamedContextElement) continuation.context.get(NamedContextElement.KEY);
        String name;
        if (element != null) {
            name = element.name;
        } else {
            name = null;
        }

        // Produces text such as Request@1a2b[loader](currentBounds()=..., continuation=...), or
        // without a name Request@1a2b(currentBounds()=..., ...). The hash is written in base 16,
        // and a negative hash keeps its minus sign.
        StringBuilder builder = new StringBuilder("Request@");
        int hashCode = this.hashCode();
        NumberUtil.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        StringBuilder prefixed = builder.append(hex);
        String opening;
        if (name == null || (opening = ProcessUtils.concat("[", name, "](")) == null) {
            opening = "(";
        }

        // bounds.get() is called each time the text is built, so the bounds shown are those at
        // that moment.
        return prefixed.append(opening).append("currentBounds()=").append(this.bounds.get()).append(", continuation=").append(this.continuation).append(')').toString();
    }
}

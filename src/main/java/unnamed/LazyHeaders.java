/*
 * Read-only header source that keeps an unmodifiable view of the given map of header lists. On
 * first request it joins each header's values into one comma-separated string. The joined map is
 * built once under double-checked locking and cached, while equality and hashing use the source
 * map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderSource {

	public final Map headers;

	/**
	 * Must be volatile so the double-checked read sees a fully built map published by another
	 * thread.
	 */
	public volatile Map cachedHeaders;

	public LazyHeaders(Map map) {
		this.headers = Collections.unmodifiableMap(map);
	}

	@Override
	public final Map getHeaders() {
		// The unlocked check skips synchronisation once the map is built, and the locked recheck
		// stops two threads from both building it.
		if (cachedHeaders == null) {
			synchronized (this) {
				if (cachedHeaders == null) {
					cachedHeaders = Collections.unmodifiableMap(buildHeaderMap());
				}
			}
		}
		return cachedHeaders;
	}

	// Joins the non-empty values of each header with commas
	public final HashMap buildHeaderMap() {
		HashMap result = new HashMap();

		for (Map.Entry entry : ((Map<String, List>) this.headers).entrySet()) {

			// 键和值
			String key = (String) entry.getKey();
			List value = (List) entry.getValue();
			StringBuilder sb = new StringBuilder();
			// Empty values are dropped, so values "a", "" and "b" give "a,b", and a header whose
			// values are all empty is left out entirely.
			for (int i = 0, size = value.size(); i < size; ++i) {
				// Every list element must be a HeaderValue, or this cast throws
				// ClassCastException.
				String headerValue = ((HeaderValue) value.get(i)).value;
				if (!TextUtils.isEmpty(headerValue)) {
					if (sb.length() > 0) {
						sb.append(',');
					}
					sb.append(headerValue);
				}
			}
			String ret = sb.toString();
			if (!TextUtils.isEmpty(ret)) {
				result.put(key, ret);
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object other) {
		// Two instances with equal source maps are equal whether or not either has built its
		// cache.
		if (other instanceof LazyHeaders) {
			LazyHeaders lazyHeaders = (LazyHeaders) other;
			return this.headers.equals(lazyHeaders.headers);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return this.headers.hashCode();
	}

	@Override
	public String toString() {
		return "LazyHeaders{headers=" + this.headers + '}';
	}
}

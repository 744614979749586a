// Stand-in for Google Analytics' HitBuilders, which no registry here serves: each builder makes
// the hit's parameter map.
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

public class HitBuilders {
	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new TreeMap<>();
			hit.put("&t", "screenview");
			return hit;
		}
	}

	public static class EventBuilder {
		private final Map<String, String> hit = new TreeMap<>();

		public EventBuilder setCategory(String category) {
			hit.put("&ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("&ea", action);
			return this;
		}

		public Map<String, String> build() {
			Map<String, String> built = new TreeMap<>(hit);
			built.put("&t", "event");
			return built;
		}
	}
}

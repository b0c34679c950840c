package com.sample.breakpad_build;

/** Auto-generated resource identifiers */
public final class R {
	public static final class string {
		public static int app_name = 0x7f0f005c;

		private string() {
		}
	}

	private R() {
	}
}

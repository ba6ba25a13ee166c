/*
 * Wraps a currency code as a value whose equality and hash come only from the code, so entries
 * with equal codes match.
 */
package cache.wind.currency;

final class CodeEntry {
	public final String code;

	public CodeEntry(String code) {
		this.code = code;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The instanceof test also returns false for null.
		if (!(o instanceof CodeEntry)) return false;
		CodeEntry entry = (CodeEntry) o;
		return this.code.equals(entry.code);
	}

	@Override
	public int hashCode() {
		return this.code.hashCode();
	}
}

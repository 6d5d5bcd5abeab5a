package uaic.discourse.parser.compute.trees;

/**
 * Gives the r-element subsets of the indices 0..n-1, each as an increasing index array, in
 * lexicographic order. For n = 3 and r = 2: [0,1], [0,2], [1,2]. r = 0 gives one empty set; r
 * greater than n gives none.
 */
public class CombinationGenerator {

	private int n;
	private int[] a;
	private boolean more;

	public CombinationGenerator(int n, int r) {
		this.n = n;
		this.a = new int[Math.max(r, 0)];
		for (int i = 0; i < a.length; i++)
			a[i] = i;
		this.more = r >= 0 && r <= n;
	}

	public boolean hasMore() {
		return more;
	}

	/**
	 * Returns the current subset and steps to the next one: the rightmost index that can still grow
	 * is raised by one, and the indices after it follow it.
	 */
	public int[] getNext() {
		int[] ret = a.clone();
		int r = a.length;
		int i = r - 1;
		while (i >= 0 && a[i] == n - r + i)
			i--;
		if (i < 0) {
			more = false;
		} else {
			a[i]++;
			for (int j = i + 1; j < r; j++)
				a[j] = a[i] + j - i;
		}
		return ret;
	}
}

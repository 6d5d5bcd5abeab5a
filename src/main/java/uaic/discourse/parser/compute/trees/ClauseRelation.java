package uaic.discourse.parser.compute.trees;

/**
 * A candidate relation between two adjacent clauses of a sentence: st is the left clause id, dr the
 * right one, relation the type (N_N, N_S or S_N).
 */
public class ClauseRelation {

	private String st = "";
	private String dr = "";
	private String relation = "";
	private int score = 0;

	public String getSt() {
		return st;
	}

	public void setSt(String st) {
		this.st = st;
	}

	public String getDr() {
		return dr;
	}

	public void setDr(String dr) {
		this.dr = dr;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}

package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

/**
 * What a discourse marker decides: whether there is a decision at all, its type ("adjunction" or
 * "substitution"; "" until set), the relations it allows and the marker that gave it.
 */
public class Decision {

	private boolean decision = false;
	private String type = "";
	private ArrayList<String> relation = new ArrayList<String>();
	private Marker marker = new Marker();

	public boolean isDecision() {
		return decision;
	}

	public void setDecision(boolean decision) {
		this.decision = decision;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<String> getRelation() {
		return relation;
	}

	public void addRelation(String relation) {
		this.relation.add(relation);
	}

	public Marker getMarker() {
		return marker;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}
}

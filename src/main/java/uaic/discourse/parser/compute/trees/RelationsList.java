/*
 * Groups Relation objects into one ordered list tagged with a numeric ID.
 */
package uaic.discourse.parser.compute.trees;

import java.util.ArrayList;

public class RelationsList {
	
	private ArrayList<Relation> relationsList = new ArrayList<Relation>();
	private int ID;
	
	public int getID()
	{
		return ID;
	}
	
	public void setID(int iD)
	{
		ID=iD;
	}
	
	/**
	 * Takes r's list object itself rather than a copy, and leaves ID at 0.
	 */
	RelationsList(RelationsList r)
	{
		this.relationsList=r.getRelationsList();
	}
	
	RelationsList()
	{
		relationsList.clear();
	}
	
	public void addRelation(Relation list)
	{
		relationsList.add(list);
	}
	
	public ArrayList<Relation> getRelationsList()
	{
		return relationsList;
	}

}

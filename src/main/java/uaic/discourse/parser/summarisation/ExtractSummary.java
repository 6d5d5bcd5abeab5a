package uaic.discourse.parser.summarisation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import uaic.discourse.parser.compute.trees.Node;
import uaic.discourse.parser.initialisation.Clause;
import uaic.discourse.parser.initialisation.DEList;
import uaic.discourse.parser.initialisation.NP;
import uaic.discourse.parser.initialisation.Sentence;
import uaic.discourse.parser.initialisation.Word;

/**
 * Summary extraction policy
 * 
 * This class implements the default summary extraction policy. We consider that a summary = vein of dominant clause.
 * 
 */

public class ExtractSummary {
	/*
	 * method for S/SNS summary extraction
	 */
	public ArrayList<String> extractS(Node root)
	{
		//copy the init tree to another tree structure, where we will work with it in order to get the heads
		Node temp_result=new Node(root.calculateHeads());
		
		//get the vein for the tree resulted from head computation
		Node temp_result_1=new Node(temp_result.calculateVein());

		//return the summary, based on the default policy: S=vein
		ArrayList<String> s_result=temp_result_1.getVein();
		
		return s_result;
	}
	
	
	public ArrayList<String> extractSWords(Node root) {
		Node temp_result = new Node(root.calculateHeads());
		// The vein is computed on the copy that already has heads, so heads must be calculated
		// first, as in extractS.
		Node temp_result_1 = new Node(temp_result.calculateVein());
		
		ArrayList<String> words = new ArrayList<String>();
		ArrayList<String> clauses = temp_result_1.getVein();
		
		// Words come out in the discourse order of root's sentences, not in vein order. A clause
		// whose id appears twice in the vein contributes its words twice.
		for(Sentence s : root.getSentenceList()) {
			for(Clause c : s.getClauses()) {
				for(String cID : clauses) {
					if(c.getId().equalsIgnoreCase(cID)) {
						for(Word w : c.getWords()) {
							words.add(w.getID());
						}
					}
				}
			}
		}
		
		return words;
	}
	
	 /*
	  * method for S/FNP1,2,... summary extraction
	  */
	 public ArrayList<String> extractSFNP(Node root, String np, ArrayList<Sentence> sent)
	 {
	  // Stays empty when no NP of the chain is found in sent.
	  ArrayList<String> s_result_FNP=new ArrayList<String>();

	  //get all the NPs in the same coreference chain as the given NP
	  ArrayList<String> np_coref = DEList.getCorefChain(np);

	  ArrayList<NP> np_coref_1=new ArrayList<NP>();
	  //search in the init tree for the NPs in coref and add them together with the clause they belong to (int this way we'll add the corresp. clause to summary)
	  for(Sentence ss : sent)
	  {
	   for(Clause c : ss.getClauses())
	   {
	    for(NP npp : c.getNPs())
	    {
	     for(String npcoref : np_coref)
	     {
	      // Matching ignores case. An NP whose id is listed twice in the chain is added twice.
	      if(npp.getID().equalsIgnoreCase(npcoref))
	      {
	       //set the clauseID attribute for each NP (coref) to the id of the clause the NP belongs 
	       npp.setClauseID(c.getId());
	       np_coref_1.add(npp);
	      }//if
	     }//for- list of NPs in same coref chain
	    }//for- NPs of a clause
	   }//for- clauses of a sentence
	  }//for- sentence

	  //collect the ids of the clauses containing each coreferent NP
	  ArrayList<String> temp_result=new ArrayList<String>();
	  for(NP nnp : np_coref_1)
	  {
	   // A clause holding several coreferent NPs yields its id several times here; the set below
	   // removes the repeats.
	   temp_result.add(nnp.getClauseID());
	  }//for
	  
		
		//copy the init tree to another tree structure, where we will work with it in order to get the heads
		Node temp_result_FNP=new Node(root.calculateHeads());
		
		//get the vein for the tree resulted from head computation
		Node temp_result_1_FNP=new Node(temp_result_FNP.calculateVein());

		//create summary: union of the veins of those clauses
		Set<String> final_summary=new HashSet<String>();
		for(String clause : temp_result)
		{
			for(String s : temp_result_1_FNP.getClauseVein(clause))//get the veins of all clauses
			{
				final_summary.add(s);
			}//for	
		}//for
		//add the summary clause ids in discourse order
		for(Sentence ss : sent)//each sentence in the discourse
		{
		 for(Clause c : ss.getClauses())//each clause of the sentence
		 {
		  // The union set has no order, so summary ids are re-emitted by walking the discourse. An
		  // id not matching any clause in sent is dropped, and the output keeps the spelling found
		  // in the vein.
		  for(String s : final_summary)//for each summary member
		  {
		   if(c.getId().equalsIgnoreCase(s))
		   {
		    s_result_FNP.add(s);
		   }//if
		  }//for
		 }//for
		}//for
		return s_result_FNP;
	 }

	 /*
	  * method for S/FCLAUSE summary extraction
	  */
	 public ArrayList<String> extractSFCLAUSE(Node root,String clauseID)
	 {
		ArrayList<String> s_result_Clause=new ArrayList<String>();
		//copy the init tree to another tree structure, where we will work with it in order to get the heads
		Node temp_result_FNP=new Node(root.calculateHeads());
		
		//get the vein for the tree resulted from head computation
		Node temp_result_1_FNP=new Node(temp_result_FNP.calculateVein());
	   	// Unlike extractSFNP, this returns the clause vein exactly as getClauseVein gives it,
	   	// without reordering.
	   	s_result_Clause=temp_result_1_FNP.getClauseVein(clauseID);
	  		
		return s_result_Clause;
	  }
}

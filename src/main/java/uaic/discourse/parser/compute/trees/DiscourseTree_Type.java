package uaic.discourse.parser.compute.trees;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.tcas.Annotation_Type;

/**
 * @generated */
public class DiscourseTree_Type extends Annotation_Type {

  /** @generated */
  protected FSGenerator getFSGenerator() {
    return fsGenerator;
  }

  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
  			 if (DiscourseTree_Type.this.useExistingInstance) {
  			   // Return eq fs instance if already created
  		     FeatureStructure fs = DiscourseTree_Type.this.jcas.getJfsFromCaddr(addr);
  		     if (null == fs) {
  		       fs = new DiscourseTree(addr, DiscourseTree_Type.this);
  			   DiscourseTree_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			   return fs;
  		     }
  		     return fs;
        } else return new DiscourseTree(addr, DiscourseTree_Type.this);
  	  }
    };
  /** @generated */
  public final static int typeIndexID = DiscourseTree.typeIndexID;
  /** @generated 
     @modifiable */
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("discourse.parser.DiscourseTree");
 
  /** @generated */
  final Feature casFeat_relation;
  /** @generated */
  final int     casFeatCode_relation;
  /** @generated */ 
  public String getRelation(int addr) {
        if (featOkTst && casFeat_relation == null)
      jcas.throwFeatMissing("relation", "discourse.parser.DiscourseTree");
    return ll_cas.ll_getStringValue(addr, casFeatCode_relation);
  }
  /** @generated */    
  public void setRelation(int addr, String v) {
        if (featOkTst && casFeat_relation == null)
      jcas.throwFeatMissing("relation", "discourse.parser.DiscourseTree");
    ll_cas.ll_setStringValue(addr, casFeatCode_relation, v);}
    
  
 
  /** @generated */
  final Feature casFeat_childType;
  /** @generated */
  final int     casFeatCode_childType;
  /** @generated */ 
  public String getChildType(int addr) {
        if (featOkTst && casFeat_childType == null)
      jcas.throwFeatMissing("childType", "discourse.parser.DiscourseTree");
    return ll_cas.ll_getStringValue(addr, casFeatCode_childType);
  }
  /** @generated */    
  public void setChildType(int addr, String v) {
        if (featOkTst && casFeat_childType == null)
      jcas.throwFeatMissing("childType", "discourse.parser.DiscourseTree");
    ll_cas.ll_setStringValue(addr, casFeatCode_childType, v);}
    
  
 
  /** @generated */
  final Feature casFeat_parentID;
  /** @generated */
  final int     casFeatCode_parentID;
  /** @generated */ 
  public String getParentID(int addr) {
        if (featOkTst && casFeat_parentID == null)
      jcas.throwFeatMissing("parentID", "discourse.parser.DiscourseTree");
    return ll_cas.ll_getStringValue(addr, casFeatCode_parentID);
  }
  /** @generated */    
  public void setParentID(int addr, String v) {
        if (featOkTst && casFeat_parentID == null)
      jcas.throwFeatMissing("parentID", "discourse.parser.DiscourseTree");
    ll_cas.ll_setStringValue(addr, casFeatCode_parentID, v);}
    
  
 
  /** @generated */
  final Feature casFeat_ID;
  /** @generated */
  final int     casFeatCode_ID;
  /** @generated */ 
  public String getID(int addr) {
        if (featOkTst && casFeat_ID == null)
      jcas.throwFeatMissing("ID", "discourse.parser.DiscourseTree");
    return ll_cas.ll_getStringValue(addr, casFeatCode_ID);
  }
  /** @generated */    
  public void setID(int addr, String v) {
        if (featOkTst && casFeat_ID == null)
      jcas.throwFeatMissing("ID", "discourse.parser.DiscourseTree");
    ll_cas.ll_setStringValue(addr, casFeatCode_ID, v);}
    
  
 
  /** @generated */
  final Feature casFeat_vein;
  /** @generated */
  final int     casFeatCode_vein;
  /** @generated */ 
  public String getVein(int addr) {
        if (featOkTst && casFeat_vein == null)
      jcas.throwFeatMissing("vein", "discourse.parser.DiscourseTree");
    return ll_cas.ll_getStringValue(addr, casFeatCode_vein);
  }
  /** @generated */    
  public void setVein(int addr, String v) {
        if (featOkTst && casFeat_vein == null)
      jcas.throwFeatMissing("vein", "discourse.parser.DiscourseTree");
    ll_cas.ll_setStringValue(addr, casFeatCode_vein, v);}
    
  
 
  /** @generated */
  final Feature casFeat_head;
  /** @generated */
  final int     casFeatCode_head;
  /** @generated */ 
  public String getHead(int addr) {
        if (featOkTst && casFeat_head == null)
      jcas.throwFeatMissing("head", "discourse.parser.DiscourseTree");
    return ll_cas.ll_getStringValue(addr, casFeatCode_head);
  }
  /** @generated */    
  public void setHead(int addr, String v) {
        if (featOkTst && casFeat_head == null)
      jcas.throwFeatMissing("head", "discourse.parser.DiscourseTree");
    ll_cas.ll_setStringValue(addr, casFeatCode_head, v);}
    
  
 
  /** @generated */
  final Feature casFeat_mark;
  /** @generated */
  final int     casFeatCode_mark;
  /** @generated */ 
  public String getMark(int addr) {
        if (featOkTst && casFeat_mark == null)
      jcas.throwFeatMissing("mark", "discourse.parser.DiscourseTree");
    return ll_cas.ll_getStringValue(addr, casFeatCode_mark);
  }
  /** @generated */    
  public void setMark(int addr, String v) {
        if (featOkTst && casFeat_mark == null)
      jcas.throwFeatMissing("mark", "discourse.parser.DiscourseTree");
    ll_cas.ll_setStringValue(addr, casFeatCode_mark, v);}
    
  
  
  
 




  /** initialize variables to correspond with Cas Type and Features
	* @generated */
  public DiscourseTree_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

 
    casFeat_relation = jcas.getRequiredFeatureDE(casType, "relation", "uima.cas.String", featOkTst);
    casFeatCode_relation  = (null == casFeat_relation) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_relation).getCode();

 
    casFeat_childType = jcas.getRequiredFeatureDE(casType, "childType", "uima.cas.String", featOkTst);
    casFeatCode_childType  = (null == casFeat_childType) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_childType).getCode();

 
    casFeat_parentID = jcas.getRequiredFeatureDE(casType, "parentID", "uima.cas.String", featOkTst);
    casFeatCode_parentID  = (null == casFeat_parentID) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_parentID).getCode();

 
    casFeat_ID = jcas.getRequiredFeatureDE(casType, "ID", "uima.cas.String", featOkTst);
    casFeatCode_ID  = (null == casFeat_ID) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_ID).getCode();

 
    casFeat_vein = jcas.getRequiredFeatureDE(casType, "vein", "uima.cas.String", featOkTst);
    casFeatCode_vein  = (null == casFeat_vein) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_vein).getCode();

 
    casFeat_head = jcas.getRequiredFeatureDE(casType, "head", "uima.cas.String", featOkTst);
    casFeatCode_head  = (null == casFeat_head) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_head).getCode();

 
    casFeat_mark = jcas.getRequiredFeatureDE(casType, "mark", "uima.cas.String", featOkTst);
    casFeatCode_mark  = (null == casFeat_mark) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)casFeat_mark).getCode();

  }
}

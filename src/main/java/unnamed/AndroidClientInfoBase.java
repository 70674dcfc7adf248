/*
 * Abstract ClientInfoType base that declares no members of its own.
 */
package unnamed;

public abstract class AndroidClientInfoBase implements ClientInfoType {
 
}

/*
 * Empty abstract class that declares ProtoWriter and adds no members or behaviour.
 */
package unnamed;

public abstract class AbstractProtoWriter implements ProtoWriter {
}

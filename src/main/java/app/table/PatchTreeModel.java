package app.table;

import common.synth.MidiEvent;
import common.synth.MidiTreeModel;
import valsaTra.Fc300Controller;

import javax.swing.tree.TreePath;

/**
 * Tree model used to support the display of a controller's patches within a
 * tree layout.
 * 
 * @see MidiTreeModel
 */
public final class PatchTreeModel
    extends MidiTreeModel
{
  /**
   * Constructor for this class.
   * 
   * @param controller
   *          The controller containing all the patch objects.
   */
  public PatchTreeModel(Fc300Controller controller)
  {
    super(controller);
  }

  /**
   * This method retrieves a given child of a parent at the given index.
   * <p>
   * Each child within the collection to which this interface points is assigned
   * an integer index value. This index represents which child is returned when
   * this method is invoked.
   * 
   * @param parent
   *          The parent object to be used.
   * @param index
   *          The index of the child to be returned.
   */
  @Override
  public final Object getChild(Object parent, int index)
  {
    // This assumes every node in the tree is a MidiEvent.
    return ((MidiEvent) parent).getChild(index);
  }

  /**
   * Returns the number of child objects which are contained by a given parent.
   * 
   * @param parent
   *          The parent object to be used.
   */
  @Override
  public final int getChildCount(Object parent)
  {
    return ((MidiEvent) parent).getChildCount();
  }

  /**
   * Determines what index of a child object occurs within a given parent. The
   * index of a child is the position of the given child within the structure for
   * the associated parent.
   * 
   * @param parent
   *          The parent containing the child to be located.
   * @param child
   *          The child object to be located.
   */
  @Override
  public final int getIndexOfChild(Object parent, Object child)
  {
    // A null parent or child returns -1, as TreeModel requires. Otherwise the child's own stored
    // index is returned, without checking that it belongs to parent.
    if ((parent == null) || (child == null))
      return -1;

    // Get the index and return the same...
    return ((MidiEvent) child).getIndex();
  }

  /**
   * Returns the root of the tree structure which supports this TreeModel.
   */
  @Override
  public final Object getRoot()
  {
    // The root node is held by MidiTreeModel.
    return super.getRootNode();
  }

  /**
   * Returns true if the given node is a leaf node and false otherwise. An
   * object is a leaf node if it has no children.
   * 
   * @param node
   *          The object to be interrogated.
   * @return Flag indicating whether the object is a leaf node.
   */
  @Override
  public final boolean isLeaf(Object node)
  {
    // A node is a leaf exactly when it has no children.
    if (((MidiEvent) node).hasChildren())
      return false;
    else
      return true;
  }

  /**
   * Method that is called when the value identified by the given path has
   * been altered. The change is only printed.
   * 
   * @param path
   *          TreePath object to be changed.
   * @param newValue
   *          The new value to be set within the object being represented by the
   *          TreePath.
   */
  @Override
  public final void valueForPathChanged(TreePath path, Object newValue)
  {
    // Edits made through the tree are not applied to the model; they are only printed to standard
    // output.
    System.out.println("*** valueForPathChanged : " + path + " --> " + newValue);
  }
}

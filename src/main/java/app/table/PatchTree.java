/*
 * Shows an FC300 controller's patches, expression pedals, control pedals and their messages as a
 * tree. It builds each node's context menu from the node's type, and decides during a drag whether
 * the hovered node may take the dragged data flavors. It also draws drop feedback and hands
 * finished imports to a DropAction. Drag state lives in the static PasteClipboard: the dragged
 * object, the source root, the target path and the last pointer location. dragEnter stores the row
 * height first, then each dragOver checks isDragging, runs canImportFlavors, redraws feedback when
 * the pointer moved, and accepts or rejects the drag.
 */
package app.table;

import app.expression.ExpressionPedal;
import app.expression.ExpressionPedalCollection;
import app.expression.ExpressionPedalSwitch;
import app.patch.Fc300Patch;
import app.patch.PatchCollection;
import app.patch.PatchMessage;
import app.patch.SelectedPatchCollection;
import app.patch.UnselectedPatchCollection;
import app.patch.pedal.ControlPedalCollection;
import app.patch.pedal.ControlPedalMessage;
import app.patch.pedal.ControlPedalMessageString;
import app.patch.pedal.ControlPedalOffMessages;
import app.patch.pedal.ControlPedalOnMessages;
import app.paste.PasteHandler;
import app.selection.ControlPedalMessageSelection;
import app.selection.ControlPedalSelection;
import app.selection.ExpressionPedalSelection;
import app.selection.PatchMessageSelection;
import app.selection.PatchSelection;
import commands.ExportEditBufferCommand;
import common.ColumnDef;
import common.DialogController;
import common.DocumentFrame;
import common.LicenseManager;
import common.PasteClipboard;
import common.edit.UndoableEdit;
import common.synth.MidiEvent;
import common.synth.SynthConfig;
import common.synth.SynthTreeBase;
import valsaTra.Fc300Controller;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;
import javax.swing.undo.UndoableEditSupport;

/**
 * Synth patch tree control.
 */
public final class PatchTree extends SynthTreeBase implements DropTargetListener {
	/**
	 * The controller backing this tree's model. Every drop rule passes it to
	 * PasteClipboard.isSourceRoot, and that result splits the rules into same-source and
	 * other-source cases.
	 */
	Fc300Controller root;

	/**
	 * Builds the tree model from the controller, keeps the controller as root and installs a
	 * renderer that is given this tree.
	 */
	public PatchTree(Fc300Controller controller, UndoableEditSupport undoSupport, DocumentFrame documentFrame, DocumentFrame documentFrame2) {
		super(new PatchTreeModel(controller), undoSupport, documentFrame, documentFrame2);

		this.root = controller;
		setCellRenderer(new PatchTreeRenderer(this));
	}

	/**
	 * Accepts only a single patch or a patch selection, and only when the clipboard's target path
	 * ends at a PatchCollection. A target path must already be set on PasteClipboard, because
	 * getLastPathComponent is called on it without a null check.
	 */
	@Override
	protected final boolean canAcceptTransferable(Transferable transferable) {
		Object lastPathComponent = PasteClipboard.getTargetPath().getLastPathComponent();
		return (transferable instanceof Fc300Patch || transferable instanceof PatchSelection) && lastPathComponent instanceof PatchCollection;
	}

	/**
	 * Returns false silently when nothing is selected. With two or more nodes selected it shows an
	 * error naming the operation and returns false; for example, "renaming" gives "Only one object
	 * can be selected when renaming". It returns true only for exactly one selection.
	 */
	boolean checkSingleSelection(String operation) {
	    boolean result = true;
	    if (getSelectionCount() == 0) {
	        return false;
	    }
	    if (getSelectionCount() != 1) {
	        JOptionPane.showMessageDialog(this.frame, "Only one object can be selected when " + operation, "fc300.Factory", JOptionPane.ERROR_MESSAGE);
	        result = false;
	    }
	    return result;
	        
	}

	/**
	 * Indicates whether or not the tree can import data with the specified data flavours.
	 *
	 * @param midiPart  the midiPart to which the data is being dragged
	 * @param dataFlavors  the list of flavours of the data
	 * @param action   the action to be performed
	 * @return  true if the data flavours can be imported, else false
	 */
	@Override
	public final boolean canImportFlavors(MidiEvent midiPart, DataFlavor[] dataFlavors, int action) {
		// result starts false and is recomputed for each flavor; the loop breaks on the first
		// flavor that yields true. An unrecognised flavor leaves the false from the previous pass,
		// so the method is true exactly when some recognised flavor allows the drop on midiPart.
		boolean result = false;
		for (int i = 0; i < dataFlavors.length; i++) {
			DataFlavor dataFlavor = dataFlavors[i];
			// A whole controller may land only on a controller node, and only when the drag did
			// not come from this tree's root.
			if (dataFlavor.equals(Fc300Controller.flavor)) {
				result = midiPart instanceof Fc300Controller && !PasteClipboard.isSourceRoot(this.root);
			} else if (dataFlavor.equals(PatchCollection.flavor)) {
				// A patch collection may go onto a controller or a collection, again only from
				// another source root.
				result = !PasteClipboard.isSourceRoot(this.root) && (midiPart instanceof Fc300Controller || midiPart instanceof PatchCollection);
			} else if (dataFlavor.equals(Fc300Patch.FLAVOR)) {
				result = PasteHandler.canMovePatch(this.root, midiPart);
			} else if (dataFlavor.equals(PatchSelection.FLAVOR)) {
				result = PasteHandler.canDropPatch(this.root, midiPart, action);
			} else if (dataFlavor.equals(SelectedPatchCollection.flavor)) {
				// The dragged object is cast to the collection type named by the flavor, so the
				// clipboard's dragged object must match that flavor. The dragged collection's
				// parent patch is the source patch.
				Fc300Patch sourcePatch = (Fc300Patch) ((SelectedPatchCollection)PasteClipboard.getDraggedObject()).getParentPart();
				// Dropping onto the same kind of collection or onto a patch is allowed only for a
				// different patch. For example, patch A's selected collection onto patch A is
				// refused, and onto patch B it is allowed.
				if (midiPart instanceof SelectedPatchCollection) {
					result = ((Fc300Patch)((SelectedPatchCollection)midiPart).getParentPart() != sourcePatch);
				} else if (midiPart instanceof Fc300Patch) {
					result = ((Fc300Patch)midiPart != sourcePatch);
				} else {
					// Any other target is accepted by type alone, with no source-patch check, so
					// the unselected collection or pedal on/off lists of the same patch qualify.
					result =  midiPart instanceof UnselectedPatchCollection || midiPart instanceof ControlPedalOnMessages ||
                    midiPart instanceof ControlPedalOffMessages;  
				}
				
			}
			else if (dataFlavor.equals(UnselectedPatchCollection.flavor)) {
				Fc300Patch sourcePatch = (Fc300Patch) ((UnselectedPatchCollection)PasteClipboard.getDraggedObject()).getParentPart();
				if (midiPart instanceof UnselectedPatchCollection) {
					result = ((Fc300Patch)((UnselectedPatchCollection)midiPart).getParentPart() != sourcePatch);
				} else if (midiPart instanceof Fc300Patch) {
					result = ((Fc300Patch)midiPart != sourcePatch);
				} else {
					result = midiPart instanceof SelectedPatchCollection || midiPart instanceof ControlPedalOnMessages ||
                    midiPart instanceof ControlPedalOffMessages;
				}
			}
			else if (dataFlavor.equals(PatchMessage.flavor)) {
	            // A single patch message may go onto another patch message; within the same source
	            // it may not drop on itself. It may also go onto a message container other than
	            // the one that already holds it, or onto a control pedal message string. Any other
	            // target, including null, leaves result false.
	            PatchMessage newPatchMessage = (PatchMessage) PasteClipboard.getDraggedObject();
	            if (midiPart instanceof PatchMessage) {
	                if (!PasteClipboard.isSourceRoot(this.root)) {
	                    result = true;
	                } else {
	                    result = midiPart != PasteClipboard.getDraggedObject();
	                }
	            } else
	            if (midiPart instanceof SelectedPatchCollection || midiPart instanceof UnselectedPatchCollection ||
	                    midiPart instanceof ControlPedalOnMessages || midiPart instanceof ControlPedalOffMessages) {
	                result = midiPart != newPatchMessage.getParentPart();
	            } else if (midiPart instanceof ControlPedalMessageString) {
	                result = true;
	            }

			} else if (dataFlavor.equals(PatchMessageSelection.FLAVOR)) {
				result = PasteHandler.canDropPatchMessage(this.root, midiPart, action);
			} else if (dataFlavor.equals(ExpressionPedalCollection.FLAVOR)) {
				// An expression pedal collection may go only onto another patch's expression pedal
				// collection or onto a different patch, never onto its own.
				Fc300Patch sourcePatch = (Fc300Patch) ((ExpressionPedalCollection)PasteClipboard.getDraggedObject()).getParentPart();
				if (midiPart instanceof ExpressionPedalCollection) {
					result = ((Fc300Patch)((ExpressionPedalCollection)midiPart).getParentPart() != sourcePatch);
				} else if (midiPart instanceof Fc300Patch) {
					result = ((Fc300Patch)midiPart != sourcePatch);	
				} else {
					result = false;
				}

			}
			else if (dataFlavor.equals(ExpressionPedal.FLAVOR)) {
	            // A single expression pedal may land only on another expression pedal. From the
	            // same source, only a pedal other than the dragged one qualifies.
	            if (midiPart instanceof ExpressionPedal) {
	                if (!PasteClipboard.isSourceRoot(this.root)) {
	                    result = true;
	                } else {
	                    result = midiPart != PasteClipboard.getDraggedObject();
	                }
	            }
	            else {
	                result = false;
	            }
			}
			else if (dataFlavor.equals(ExpressionPedalSelection.FLAVOR)) {
				result = PasteHandler.canDropExpressionPedal(this.root, midiPart, action);
			}
			else if (dataFlavor.equals(ExpressionPedalSwitch.FLAVOR)) {
	            // Pedal switches follow the same rule as single pedals: switch onto switch, and
	            // not onto itself when dragged within this root.
	            if (midiPart instanceof ExpressionPedalSwitch) {
	                if (!PasteClipboard.isSourceRoot(this.root)) {
	                    result = true;
	                } else {
	                    result = midiPart != PasteClipboard.getDraggedObject();
	                }
	            }
	            else {
	                 result = false;
	            }
			}
			else if (dataFlavor.equals(ControlPedalCollection.flavor)) {
				// Control pedal collections mirror expression pedal collections: the target must
				// belong to a different patch, or be a different patch.
				Fc300Patch sourcePatch = (Fc300Patch) ((ControlPedalCollection)PasteClipboard.getDraggedObject()).getParentPart();
				if (midiPart instanceof ControlPedalCollection) {
					result = ((Fc300Patch)((ControlPedalCollection)midiPart).getParentPart() != sourcePatch);
				} else if (midiPart instanceof Fc300Patch) {
					result = ((Fc300Patch)midiPart != sourcePatch);	
				} else {
					result = false;
				}

			} 
			else if (dataFlavor.equals(ControlPedalMessage.flavor)) {
	            // A single control pedal message may only replace another control pedal message,
	            // and not itself when the drag stays within this root.
	            if (midiPart instanceof ControlPedalMessage) {
	                if (!PasteClipboard.isSourceRoot(this.root)) {
	                    result = true;
	                } else {
	                    result = midiPart != PasteClipboard.getDraggedObject();
	                }
	            }
	            else {
	                 result = false;
	            }
			}
			
			else if (dataFlavor.equals(ControlPedalSelection.FLAVOR)) {
				result = PasteHandler.canDropControlPedal(this.root, midiPart, action);
			}
	        else if (dataFlavor.equals(ControlPedalOnMessages.flavor)) {
	            ControlPedalOnMessages newOnMessages = (ControlPedalOnMessages) PasteClipboard.getDraggedObject();
	            // The owning patch sits three getParentPart levels above an on-messages list.
	            // On-messages are allowed onto another patch's on-messages, and onto any
	            // off-messages or patch message collection, whichever patch owns it.
	            Fc300Patch sourcePatch = ((Fc300Patch)(newOnMessages.getParentPart().getParentPart().getParentPart()));
	            if (midiPart instanceof ControlPedalOnMessages) {
	                result = ((Fc300Patch)((ControlPedalOnMessages)midiPart).getParentPart().getParentPart().getParentPart() != sourcePatch);
	            } else
	                result = midiPart instanceof ControlPedalOffMessages ||
	                midiPart instanceof SelectedPatchCollection || midiPart instanceof UnselectedPatchCollection;
	        }
	        else if (dataFlavor.equals(ControlPedalOffMessages.flavor)) {
	            ControlPedalOffMessages newOffMessages = (ControlPedalOffMessages) PasteClipboard.getDraggedObject();
	            // Off-messages are the mirror case: same three-level walk to the patch, another
	            // patch's off-messages, or any on-messages or patch message collection.
	            Fc300Patch sourcePatch = ((Fc300Patch)(newOffMessages.getParentPart().getParentPart().getParentPart()));
	            if (midiPart instanceof ControlPedalOffMessages) {
	                result = ((Fc300Patch)((ControlPedalOffMessages)midiPart).getParentPart().getParentPart().getParentPart() != sourcePatch);
	            } else {
	            result = midiPart instanceof ControlPedalOnMessages || 
	            midiPart instanceof SelectedPatchCollection || midiPart instanceof UnselectedPatchCollection;
	            }
	        }
	        else if (dataFlavor.equals(ControlPedalMessageString.flavor)) {
	            // A control pedal message string follows the patch message rules: onto another
	            // string (not itself from the same source), onto a container that is not its
	            // current parent, or onto a patch message.
	            ControlPedalMessageString newMessageString = (ControlPedalMessageString) PasteClipboard.getDraggedObject();
	            if (midiPart instanceof ControlPedalMessageString) {
	                if (!PasteClipboard.isSourceRoot(this.root)) {
	                	result = true;
	                } else {
	                	result = midiPart != PasteClipboard.getDraggedObject();
	                }
	            	} else if (midiPart instanceof SelectedPatchCollection || midiPart instanceof UnselectedPatchCollection ||
	            			midiPart instanceof ControlPedalOnMessages || midiPart instanceof ControlPedalOffMessages) {
	                    result = midiPart != newMessageString.getParentPart();
	            	} else if (midiPart instanceof PatchMessage)
	            		result = true;
	        }
			else if (dataFlavor.equals(ControlPedalMessageSelection.FLAVOR)) {
				result = PasteHandler.canDropControlPedalMessage(this.root, midiPart, action);
			}

			// Stops at the first allowing flavor so a later, stricter flavor cannot overwrite a
			// true.
			if (result) {
				break;
			}
		}
		return result;
	}

	/**
	 * Get popup menu.
	 *
	 * @return the menu
	 */
	@Override
	public final JPopupMenu createPopupMenu() {
		// Returns null when nothing is selected, or when the selection mixes node types, in which
		// case an error dialog is shown first. A fresh menu is built for each non-null path and
		// replaces the previous one, so the returned menu reflects the last non-null path.
		JPopupMenu popupMenu = null;

		TreePath[] selectionPaths = this.getSelectionPaths();
		if (selectionPaths == null) {
			return null;
		} else if (!this.isSelectionHomogeneous()) {
			JOptionPane.showMessageDialog(this.frame, "Multiple selection can only be composed of objects of same type", "fs.Factory", JOptionPane.ERROR_MESSAGE);
			return null;
		} else {
			for (int i = 0; i < selectionPaths.length; i++) {
				if (selectionPaths[i] != null) {
					Object treeObject = selectionPaths[i].getLastPathComponent();

					popupMenu = new JPopupMenu();
					JMenuItem menuItem;

					boolean initable = false;

					// The listed types cover every node type this tree handles, so Initialise
					// appears for all of them.
					if (treeObject instanceof Fc300Controller || treeObject instanceof PatchCollection  ||
	                        treeObject instanceof Fc300Patch || treeObject instanceof SelectedPatchCollection ||
	                        treeObject instanceof UnselectedPatchCollection || treeObject instanceof PatchMessage ||
	                        treeObject instanceof ExpressionPedalCollection || treeObject instanceof ExpressionPedal || 
	                        treeObject instanceof ExpressionPedalSwitch ||
	                        treeObject instanceof ControlPedalCollection || treeObject instanceof ControlPedalMessage ||
	                        treeObject instanceof ControlPedalOnMessages || treeObject instanceof ControlPedalOffMessages ||
	                        treeObject instanceof ControlPedalMessageString) {
						initable = true;
					} else {
						// showOperationError is called with multiSelectError false here, so it
						// shows nothing; the else branch only leaves the item out.
						this.showOperationError(treeObject,false,"initialising");
					}

					if (initable) {
						menuItem = new JMenuItem("Initialise");
						menuItem.addActionListener(new ClearAction(this));
						popupMenu.add(menuItem);
					}

					// Rename is offered only for a patch, and only when exactly one node is
					// selected.
					if (this.canRename(treeObject, false) && this.getSelectionCount() == 1) {
						menuItem = new JMenuItem("Rename");
						menuItem.addActionListener(new RenameAction(this));
						popupMenu.add(menuItem);
					}

					boolean deleteable = false;
					// Insert and Delete are both tied to this one check: only patches, patch
					// messages, expression pedals, control pedal messages and message strings get
					// them.
					if (treeObject instanceof Fc300Patch || treeObject instanceof PatchMessage ||
	                        treeObject instanceof ExpressionPedal ||
	                        treeObject instanceof ControlPedalMessage || 
	                        treeObject instanceof ControlPedalMessageString) {
						deleteable = true;
					} else {
						this.showOperationError(treeObject,false,"deletion");
					}

					if (deleteable) {
						menuItem = new JMenuItem("Insert");
						menuItem.addActionListener(new InsertAction(this));
						popupMenu.add(menuItem);
						menuItem = new JMenuItem("Delete");
						menuItem.addActionListener(new RemoveAction(this));
						popupMenu.add(menuItem);
					}

					// Sorting by name is offered only on a patch collection, below a separator.
					if (treeObject instanceof PatchCollection) {
						popupMenu.addSeparator();
						menuItem = new JMenuItem("Sort by Name");
						menuItem.addActionListener(new SortChildrenByNameAction(this));
						popupMenu.add(menuItem);
					}

					if (treeObject instanceof SelectedPatchCollection || treeObject instanceof UnselectedPatchCollection) {
						menuItem = new JMenuItem("Add Patch Messages");
						menuItem.addActionListener(new AddPatchMessageAction(this));
						popupMenu.add(menuItem);
					} 
					// Control pedal on/off lists reuse AddPatchMessageAction, the same action as
					// the patch message collections.
					if (treeObject instanceof ControlPedalOnMessages || treeObject instanceof ControlPedalOffMessages) {
						menuItem = new JMenuItem("Add Control Pedal Messages");
						menuItem.addActionListener(new AddPatchMessageAction(this));
						popupMenu.add(menuItem);						
					}

					// Import/export options
					if (SynthConfig.midiEnabled) {
						// Bulk import/export applies to the controller, a patch collection or a
						// single patch. Export also needs a valid license, while import does not.
						if (this.canImportData(treeObject, false)) {
							popupMenu.addSeparator();
							// Single patches get no import-data item.
							if (!(treeObject instanceof Fc300Patch)) {
								menuItem = new JMenuItem("Import Data from FC300");
								menuItem.addActionListener(new ImportDataAction(this));
								popupMenu.add(menuItem);
							}
							if (LicenseManager.isLicenseOk()) {
								menuItem = new JMenuItem("Export Data to FC300");
								menuItem.addActionListener(new ExportDataAction(this));
								popupMenu.add(menuItem);
							}
						}
						// Edit buffer transfer needs a single selected patch; canImportBuffer
						// accepts patches only.
						if (this.getSelectionCount() == 1) {
							if (this.canImportBuffer(treeObject, false)) {
								popupMenu.addSeparator();
								menuItem = new JMenuItem("Import from FC300 Edit Buffer");
								menuItem.addActionListener(new ImportBufferAction(this));
								popupMenu.add(menuItem);
								if (LicenseManager.isLicenseOk()) {
									menuItem = new JMenuItem("Export to FC300 Edit Buffer");
									menuItem.addActionListener(new ExportBufferAction(this));
									popupMenu.add(menuItem);
								}
							}
						}
					}

					// Cut, copy, paste options
					popupMenu.addSeparator();
					// Each clipboard item takes its command string from the matching
					// TransferHandler action name, so the shared transferActionListener can route
					// it. The enabled state is fixed when the menu is built.
					menuItem = new JMenuItem("Cut");
					menuItem.setActionCommand((String)TransferHandler.getCutAction().getValue("Name"));
					menuItem.addActionListener(this.transferActionListener);
					menuItem.setEnabled(this.canCut());
					popupMenu.add(menuItem);
					menuItem = new JMenuItem("Copy");
					menuItem.setActionCommand((String)TransferHandler.getCopyAction().getValue("Name"));
					menuItem.addActionListener(this.transferActionListener);
					menuItem.setEnabled(this.canCopy());
					popupMenu.add(menuItem);
					menuItem = new JMenuItem("Paste");
					menuItem.setActionCommand((String)TransferHandler.getPasteAction().getValue("Name"));
					menuItem.addActionListener(this.transferActionListener);
					menuItem.setEnabled(this.canPaste());
					popupMenu.add(menuItem);
				}
			}
		}
		return popupMenu;
	}

	@Override
	protected final PatchTreeTransferHandler createTransferHandler() {
		return new PatchTreeTransferHandler(this, this.frame, this);
	}

	/**
	 * Shows an error only when multiSelectError is true, and then casts the object to MidiEvent
	 * for its type name, giving "<type name>(s) cannot be selected for deletion". With false it
	 * does nothing.
	 */
	private void showOperationError(Object object, boolean multiSelectError, String operation) {
		if (multiSelectError) {
			MidiEvent midiPart = (MidiEvent)object;
			JOptionPane.showMessageDialog(this.frame, midiPart.getTypeName() + "(s) cannot be selected for " + operation, "fc300.Factory", JOptionPane.ERROR_MESSAGE);
		}
	}
	
	@Override
	public final void dragEnter(DropTargetDragEvent dropTargetDragEvent) {
		// Records the drop action for the drop cursor and stores the first row's height on
		// PasteClipboard for the drop feedback drawing.
		dropCursor.setAction(dropTargetDragEvent.getDropAction());
		Rectangle rectangle = this.getPathBounds(this.getPathForRow(0));
		PasteClipboard.setRowHeight(rectangle.height);
	}

	@Override
	public final void dragExit(DropTargetEvent dropTargetEvent) {
		this.repaint();
	}

	@Override
	public final void dragOver(DropTargetDragEvent dropTargetDragEvent) {
		// A drag-over that comes after the drag ended is refused, with no feedback drawn: the
		// dragged object is gone.
		if (!PasteClipboard.isDragging()) {
			dropTargetDragEvent.rejectDrag();
			return;
		}
		// The cursor follows the pointer. A null path, meaning the pointer is over no row, leaves
		// midiPart null, and canImportFlavors then refuses every instanceof-based rule.
		Point point = dropTargetDragEvent.getLocation();
		dropCursor.setLocation(point);
		TreePath treePath = this.getPathForLocation(point.x, point.y);
		boolean accepted = false;

		MidiEvent midiPart = null;
		if (treePath != null) {
			midiPart = (MidiEvent)treePath.getLastPathComponent();

			// The TreePaths are compared by identity, so a new path object equal to the stored
			// target also restarts the expand timer.
			if (treePath != PasteClipboard.getTargetPath()) {
				expandTimer.restart();
			}
		}

		accepted = this.canImportFlavors(midiPart, dropTargetDragEvent.getCurrentDataFlavors(), dropTargetDragEvent.getDropAction());

		// Feedback is redrawn only when the pointer has moved since the last recorded location.
		// Acceptance is still decided on every event.
		if (!dropTargetDragEvent.getLocation().equals(PasteClipboard.getLastLocation())) {
			this.updateDropFeedback(dropTargetDragEvent, midiPart, accepted);
		}

		if (accepted) {
			dropTargetDragEvent.acceptDrag(dropTargetDragEvent.getDropAction());
		} else {
			dropTargetDragEvent.rejectDrag();
		}
	}

	@Override
	public final void drop(DropTargetDropEvent dropTargetDropEvent) {
	}

	@Override
	public final void dropActionChanged(DropTargetDragEvent dropTargetDragEvent) {
		// Keeps the drop cursor in step when the user changes the drop action mid-drag, for
		// example by pressing a modifier key.
		dropCursor.setAction(dropTargetDragEvent.getDropAction());
	}

	/**
	 * Each factory returns a new action bound to this tree, for use by the base class.
	 */
	@Override
	protected final RemoveAction createDeleteAction() {
		return new RemoveAction(this);
	}

	@Override
	protected final ExportBufferAction createExportBufferAction() {
		return new ExportBufferAction(this);
	}

	@Override
	protected final ExportDataAction createExportDataAction() {
		return new ExportDataAction(this);
	}

	@Override
	protected final ImportBufferAction createImportBufferAction() {
		return new ImportBufferAction(this);
	}

	@Override
	protected final ImportDataAction createImportDataAction() {
		return new ImportDataAction(this);
	}

	@Override
	protected final ClearAction createInitialiseAction() {
		return new ClearAction(this);
	}

	@Override
	protected final InsertAction createInsertAction() {
		return new InsertAction(this);
	}

	@Override
	protected final RenameAction createRenameAction() {
		return new RenameAction(this);
	}

	@Override
	protected final DefaultAction createDefaultAction() {
		return new DefaultAction(this);
	}

	@Override
	protected final boolean importTransferable(Transferable transferable, int importAction, Point p) {
		// The target tree is registered on the clipboard before the DropAction is built. perform
		// runs before finish, and the method reports success whatever the action did.
		PasteClipboard.setTargetTree(this);
		DropAction dropAction = new DropAction(this, this.frame.getDocument(), p, importAction, transferable);
		dropAction.perform();
		dropAction.finish();
		return true;
	}

	@Override
	protected final boolean canImportBuffer(Object pathComponent, boolean multiSelectError) {
		boolean result = false;
		// Only a patch may take part in an edit buffer transfer. Other nodes return false and
		// report an error only when multiSelectError is true.
		if (pathComponent instanceof Fc300Patch) {
			result = true;
		} else {
			this.showOperationError( pathComponent, multiSelectError,  "MIDI edit buffer import/export");
		}

		return result;
	}

	final boolean canImportData(Object pathComponent, boolean multiSelectError) {
		boolean result = false;
		// Bulk MIDI import/export is limited to the controller, patch collections and single
		// patches.
		if (pathComponent instanceof Fc300Controller || pathComponent instanceof PatchCollection  || 
		        pathComponent instanceof Fc300Patch) {
			result = true;
		} else {
			this.showOperationError( pathComponent, multiSelectError,  "MIDI import/export");
		}

		return result;
	}

	final boolean canRename(Object pathComponent, boolean multiSelectError) {
		boolean result = false;
		// Only a patch can be renamed; createPopupMenu also requires a single selection.
		if (pathComponent instanceof Fc300Patch) {
			result = true;
		} else {
			this.showOperationError(pathComponent, multiSelectError,  "renaming");
		}
		return result;
	}

	@Override
	protected final void updateDropFeedback(DropTargetDragEvent dropTargetDragEvent, MidiEvent midiPart, boolean dropAllowed) {
		Point point = dropTargetDragEvent.getLocation();
			// The same-location check repeats dragOver's guard, so a direct call with an unchanged
			// point also draws nothing.
			if (point.equals(PasteClipboard.getLastLocation())) {
				return;
			} else {
				int treeRow = 0;
				boolean boundsValid = false;
				boolean dropPositionAvail = false;
				// Bounds and an insert position are computed only for a move within this root onto
				// a real node. Copies, drags from another source, or a pointer over no row leave
				// all three values at their defaults.
				if (midiPart != null &&  dropTargetDragEvent.getDropAction() == DnDConstants.ACTION_MOVE && PasteClipboard.isSourceRoot(this.root)) {
					boundsValid = true;
					if (dropTargetDragEvent.isDataFlavorSupported(Fc300Patch.FLAVOR) ||
                               dropTargetDragEvent.isDataFlavorSupported(ExpressionPedal.FLAVOR) ||
                               dropTargetDragEvent.isDataFlavorSupported(ControlPedalMessage.flavor) ||
                               dropTargetDragEvent.isDataFlavorSupported(PatchMessage.flavor) ||
                               dropTargetDragEvent.isDataFlavorSupported(ControlPedalMessageString.flavor) ) {
						// A single dragged item gets an insert position only over a sibling under
						// the same parent. For example, moving a patch over another patch in its
						// collection at index 5 sets treeRow to 5.
						if ((midiPart != PasteClipboard.getDraggedObject())
								&& midiPart.getParentPart() == ((MidiEvent) PasteClipboard.getDraggedObject()).getParentPart()) {
							dropPositionAvail = true;
							treeRow = midiPart.getIndex();
						}
					} else if (dropTargetDragEvent.isDataFlavorSupported(PatchSelection.FLAVOR) ||
                               dropTargetDragEvent.isDataFlavorSupported(ExpressionPedalSelection.FLAVOR) ||
                               dropTargetDragEvent.isDataFlavorSupported(ControlPedalSelection.FLAVOR) ||
                               dropTargetDragEvent.isDataFlavorSupported(PatchMessageSelection.FLAVOR) ||
                               dropTargetDragEvent.isDataFlavorSupported(ControlPedalMessageSelection.FLAVOR)) {
						// For selection flavors the parent of the selection's first child stands
						// for the source parent, so the selection must have at least one child.
						// The target must share that parent.
						if (( midiPart != PasteClipboard.getDraggedObject())
								&& (midiPart.getParentPart() == ((MidiEvent) PasteClipboard.getDraggedObject()).getChild(0).getParentPart())) {
							dropPositionAvail = true;
							treeRow = midiPart.getIndex();
						}
					}
				}

				// treeRow holds the target node's index within its parent, or 0 when no position
				// is available.
				PasteClipboard.showDropFeedback(point, this, treeRow, dropAllowed, dropPositionAvail, boundsValid);
			}
			return;
	}
	
	@Override
	public final void populateCombo(JComboBox baseObjectsCombo) {
		// Offers a single "Patch" column definition and sets the dialog level to 1.
		baseObjectsCombo.addItem(new ColumnDef("Patch", 84, 1, 100));
		DialogController.setLevel(1);
	}
	
	@Override
	protected final void exportEditBuffer(MidiEvent midiPart) {
		// The export command is run through redo directly and is not passed to the undo
		// support here.
		UndoableEdit edit = new ExportEditBufferCommand(this.getParent(), midiPart);
		edit.redo();
	}
}

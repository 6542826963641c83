/*
 * Tracks a position, as a group index and an address index, within a list of AddressGroup objects,
 * each holding an addresses list. findAddress jumps straight to a given address. advance steps
 * through the addresses group by group, and getCurrentAddress reads the address at the current
 * position. isValid guards both advance and getCurrentAddress.
 */
package channellog;

import grpc.internal.AddressGroup;

import java.net.SocketAddress;
import java.util.List;

public final class AddressGroupCursor {

  /**
   * Raw list of AddressGroup that must be assigned before any method is called, since every method
   * reads its size.
   */
  public List addressGroups;
  public int groupIndex;
  public int addressIndex;

  /**
   * Scans the groups in order and stops at the first match. On a miss it returns false and leaves
   * the position unchanged.
   */
  public boolean findAddress(SocketAddress socketAddress) {
    for(int group = 0; group < this.addressGroups.size(); ++group) {
      int index = ((AddressGroup)this.addressGroups.get(group)).addresses.indexOf(socketAddress);
      if (index != -1) {
        this.groupIndex = group;
        this.addressIndex = index;
        return true;
      }
    }

    return false;
  }

  /**
   * Moves one address forward and rolls over to index 0 of the next group at a group's end. For
   * groups of sizes 2 and 1, starting at (0,0), the calls give (0,1) true, (1,0) true, then (2,0)
   * false.
   */
  public boolean advance() {
    if (!this.isValid()) {
      return false;
    } else {
      AddressGroup currentGroup = (AddressGroup)this.addressGroups.get(this.groupIndex);
      ++this.addressIndex;
      if (this.addressIndex >= currentGroup.addresses.size()) {
        ++this.groupIndex;
        this.addressIndex = 0;
        return this.groupIndex < this.addressGroups.size();
      } else {
        return true;
      }
    }
  }

  public SocketAddress getCurrentAddress() {
    if (!this.isValid()) {
      throw new IllegalStateException("Index is past the end of the address group list");
    } else {
      AddressGroup currentGroup = (AddressGroup)this.addressGroups.get(this.groupIndex);
      return (SocketAddress)currentGroup.addresses.get(this.addressIndex);
    }
  }

  public boolean isValid() {
    return this.groupIndex < this.addressGroups.size();
  }

  /**
   * Returns to the first address of the first group without touching the list.
   */
  public void reset() {
    this.groupIndex = this.addressIndex = 0;
  }
}

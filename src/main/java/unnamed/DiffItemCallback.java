/*
 * Compares pairs of old and new items under a rule chosen by the kind code given at construction,
 * and supplies static helpers that decode two-, three- and four-byte UTF-8 sequences into chars.
 * areItemsTheSame and areContentsTheSame switch on the same kind values. Each casts both arguments
 * to that kind's type, passes each with its label to qe2.e, then compares. For most kinds both
 * methods just call equals, but kinds 15 and 23 to 26 use a constant false or a few chosen fields
 * in areItemsTheSame. The decode helpers share isMalformed for continuation-byte checks and throw
 * InvalidProtocolBufferException on bad input.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;
import com.velveza.aimaster.adm.backuprestore.external.data.ExternalBackupTask;
import com.velveza.aimaster.adm.backuprestore.ftp.data.FtpBackupTask;
import com.velveza.aimaster.adm.backuprestore.internal.data.InternalBackupTask;
import com.velveza.aimaster.adm.backuprestore.remote.data.RemoteBackupTask;
import com.velveza.aimaster.adm.backuprestore.smb.data.SmbTask;
import com.velveza.aimaster.adm.defender.adm300.data.BlockIpData;
import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketEvent;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketInformation;
import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData;
import com.velveza.aimaster.adm.defender.adm500.trusted.data.IpData;
import com.velveza.aimaster.adm.information.nas.data.NasInformationData;
import com.velveza.aimaster.adm.information.network.data.NetworkData;
import com.velveza.aimaster.adm.information.temperature.data.TemperatureData;
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;
import com.velveza.aimaster.adm.sotragemanager.data.VolumeData;
import com.velveza.aimaster.adm.web.center.data.App;
import com.velveza.aimaster.initial.data.Disk;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class DiffItemCallback {

    /**
     * Selects the comparison rule for both methods and is set once in the constructor, so one
     * instance serves one item type. Codes 0 to 26 have their own cases. Every other value,
     * negatives included, reaches the default branch, which treats items as VolumeData exactly
     * like code 21.
     */
    public final int kind;

    /**
     * Accepts any int without checking; an out-of-range code is not rejected here but routed to
     * the default branch when comparing.
     */
    public DiffItemCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments are cast first, so objects whose type does not match kind throw
     * ClassCastException, while a null passes the cast and reaches qe2.e. Kinds 0 to 14 and 16 to
     * 22 return equals, the same answer areContentsTheSame gives. Kinds 15 and 23 to 26 use their
     * own rules below.
     */
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                App oldApp = (App) oldItem;
                App newApp = (App) newItem;
                // The qe2.e calls run after the casts and before the comparison; a null oldItem
                // that got past them would make the equals call below throw NullPointerException.
                qe2.e(oldApp, "oldItem");
                qe2.e(newApp, "newItem");
                return oldApp.equals(newApp);
            case 1:
                AutoBlackIpData oldAutoBlack = (AutoBlackIpData) oldItem;
                AutoBlackIpData newAutoBlack = (AutoBlackIpData) newItem;
                qe2.e(oldAutoBlack, "oldItem");
                qe2.e(newAutoBlack, "newItem");
                return oldAutoBlack.equals(newAutoBlack);
            case 2:
                BlockIpData oldBlockIp = (BlockIpData) oldItem;
                BlockIpData newBlockIp = (BlockIpData) newItem;
                qe2.e(oldBlockIp, "oldItem");
                qe2.e(newBlockIp, "newItem");
                return oldBlockIp.equals(newBlockIp);
            case 3:
                Disk oldDisk = (Disk) oldItem;
                Disk newDisk = (Disk) newItem;
                qe2.e(oldDisk, "oldItem");
                qe2.e(newDisk, "newItem");
                return oldDisk.equals(newDisk);
            case 4:
                // Written fully qualified because the simple name Disk is already taken by the
                // imported initial.data.Disk of kind 3. Kinds 4 and 5 both use this
                // storage-manager Disk and compare it the same way.
                com.velveza.aimaster.adm.sotragemanager.data.Disk oldStorageDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) oldItem;
                com.velveza.aimaster.adm.sotragemanager.data.Disk newStorageDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) newItem;
                qe2.e(oldStorageDisk, "oldItem");
                qe2.e(newStorageDisk, "newItem");
                return oldStorageDisk.equals(newStorageDisk);
            case 5:
                com.velveza.aimaster.adm.sotragemanager.data.Disk oldPoolDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) oldItem;
                com.velveza.aimaster.adm.sotragemanager.data.Disk newPoolDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) newItem;
                qe2.e(oldPoolDisk, "oldItem");
                qe2.e(newPoolDisk, "newItem");
                return oldPoolDisk.equals(newPoolDisk);
            case 6:
                ExternalBackupTask oldExternalTask = (ExternalBackupTask) oldItem;
                ExternalBackupTask newExternalTask = (ExternalBackupTask) newItem;
                qe2.e(oldExternalTask, "oldItem");
                qe2.e(newExternalTask, "newItem");
                return oldExternalTask.equals(newExternalTask);
            case 7:
                // Kinds 7 and 8 cast to the same FirewallProfile type and run identical
                // comparisons in both methods, so either code gives the same results.
                FirewallProfile oldProfileV1 = (FirewallProfile) oldItem;
                FirewallProfile newProfileV1 = (FirewallProfile) newItem;
                qe2.e(oldProfileV1, "oldItem");
                qe2.e(newProfileV1, "newItem");
                return oldProfileV1.equals(newProfileV1);
            case 8:
                FirewallProfile oldProfileV2 = (FirewallProfile) oldItem;
                FirewallProfile newProfileV2 = (FirewallProfile) newItem;
                qe2.e(oldProfileV2, "oldItem");
                qe2.e(newProfileV2, "newItem");
                return oldProfileV2.equals(newProfileV2);
            case 9:
                FtpBackupTask oldFtpTask = (FtpBackupTask) oldItem;
                FtpBackupTask newFtpTask = (FtpBackupTask) newItem;
                qe2.e(oldFtpTask, "oldItem");
                qe2.e(newFtpTask, "newItem");
                return oldFtpTask.equals(newFtpTask);
            case 10:
                InternalBackupTask oldInternalTask = (InternalBackupTask) oldItem;
                InternalBackupTask newInternalTask = (InternalBackupTask) newItem;
                qe2.e(oldInternalTask, "oldItem");
                qe2.e(newInternalTask, "newItem");
                return oldInternalTask.equals(newInternalTask);
            case 11:
                IpData oldIpData = (IpData) oldItem;
                IpData newIpData = (IpData) newItem;
                qe2.e(oldIpData, "oldItem");
                qe2.e(newIpData, "newItem");
                return oldIpData.equals(newIpData);
            case 12:
                NasInformationData oldNas = (NasInformationData) oldItem;
                NasInformationData newNas = (NasInformationData) newItem;
                qe2.e(oldNas, "oldItem");
                qe2.e(newNas, "newItem");
                return oldNas.equals(newNas);
            case 13:
                NetworkData oldNetwork = (NetworkData) oldItem;
                NetworkData newNetwork = (NetworkData) newItem;
                qe2.e(oldNetwork, "oldItem");
                qe2.e(newNetwork, "newItem");
                return oldNetwork.equals(newNetwork);
            case 14:
                OnlineUserData oldOnlineUser = (OnlineUserData) oldItem;
                OnlineUserData newOnlineUser = (OnlineUserData) newItem;
                qe2.e(oldOnlineUser, "oldItem");
                qe2.e(newOnlineUser, "newItem");
                return oldOnlineUser.equals(newOnlineUser);
            case 15:
                // Kind 15 shares OnlineUserData with kind 14, but after the casts and qe2.e calls
                // it returns false whatever the items hold. No pair counts as the same item here,
                // not even one object compared with itself, whereas kind 14 uses equals.
                OnlineUserData oldNetworkUser = (OnlineUserData) oldItem;
                OnlineUserData newNetworkUser = (OnlineUserData) newItem;
                qe2.e(oldNetworkUser, "oldItem");
                qe2.e(newNetworkUser, "newItem");
                return false;
            case 16:
                PacketInformation oldPacketInfo = (PacketInformation) oldItem;
                PacketInformation newPacketInfo = (PacketInformation) newItem;
                qe2.e(oldPacketInfo, "oldItem");
                qe2.e(newPacketInfo, "newItem");
                return oldPacketInfo.equals(newPacketInfo);
            case 17:
                PacketEvent oldPacketEvent = (PacketEvent) oldItem;
                PacketEvent newPacketEvent = (PacketEvent) newItem;
                qe2.e(oldPacketEvent, "oldItem");
                qe2.e(newPacketEvent, "newItem");
                return oldPacketEvent.equals(newPacketEvent);
            case 18:
                RemoteBackupTask oldRemoteTask = (RemoteBackupTask) oldItem;
                RemoteBackupTask newRemoteTask = (RemoteBackupTask) newItem;
                qe2.e(oldRemoteTask, "oldItem");
                qe2.e(newRemoteTask, "newItem");
                return oldRemoteTask.equals(newRemoteTask);
            case 19:
                AbuseIpDbIpData oldAbuseIp = (AbuseIpDbIpData) oldItem;
                AbuseIpDbIpData newAbuseIp = (AbuseIpDbIpData) newItem;
                qe2.e(oldAbuseIp, "oldItem");
                qe2.e(newAbuseIp, "newItem");
                return oldAbuseIp.equals(newAbuseIp);
            case 20:
                SmbTask oldSmbTask = (SmbTask) oldItem;
                SmbTask newSmbTask = (SmbTask) newItem;
                qe2.e(oldSmbTask, "oldItem");
                qe2.e(newSmbTask, "newItem");
                return oldSmbTask.equals(newSmbTask);
            case 21:
                VolumeData oldVolume = (VolumeData) oldItem;
                VolumeData newVolume = (VolumeData) newItem;
                qe2.e(oldVolume, "oldItem");
                qe2.e(newVolume, "newItem");
                return oldVolume.equals(newVolume);
            case 22:
                TemperatureData oldTemperature = (TemperatureData) oldItem;
                TemperatureData newTemperature = (TemperatureData) newItem;
                qe2.e(oldTemperature, "oldItem");
                qe2.e(newTemperature, "newItem");
                return oldTemperature.equals(newTemperature);
            case 23:
                // Identity rests on name, compared with qe2.a, and on access, compared with ==,
                // not on full equals. Example: an old folder named X with access 1 and a new
                // folder named X with access 1 but another field changed give true here, and
                // areContentsTheSame then decides with equals. Renaming X to Y gives false.
                ShareFolder oldFolder = (ShareFolder) oldItem;
                ShareFolder newFolder = (ShareFolder) newItem;
                qe2.e(oldFolder, "oldItem");
                qe2.e(newFolder, "newItem");
                return qe2.a(oldFolder.getName(), newFolder.getName())
                        && oldFolder.getAccess() == newFolder.getAccess();
            case 24:
                // Written fully qualified because App already names the web.center type used in
                // kind 0. The checks short-circuit left to right (name, then packageName, then
                // editable), so a name mismatch skips the rest.
                com.velveza.aimaster.adm.access.control.v2.data.App oldV2App =
                        (com.velveza.aimaster.adm.access.control.v2.data.App) oldItem;
                com.velveza.aimaster.adm.access.control.v2.data.App newV2App =
                        (com.velveza.aimaster.adm.access.control.v2.data.App) newItem;
                qe2.e(oldV2App, "oldItem");
                qe2.e(newV2App, "newItem");
                return qe2.a(oldV2App.getName(), newV2App.getName())
                        && qe2.a(oldV2App.getPackageName(), newV2App.getPackageName())
                        && oldV2App.getEditable() == newV2App.getEditable();
            case 25:
                // Group identity is gid compared with ==, then name and description through qe2.a;
                // a later field is checked only if every earlier one matched.
                Group oldGroup = (Group) oldItem;
                Group newGroup = (Group) newItem;
                qe2.e(oldGroup, "oldItem");
                qe2.e(newGroup, "newItem");
                return oldGroup.getGid() == newGroup.getGid()
                        && qe2.a(oldGroup.getName(), newGroup.getName())
                        && qe2.a(oldGroup.getDescription(), newGroup.getDescription());
            case 26:
                // Six checks are joined by &&: id, size and used with ==, unit and fileSystem with
                // qe2.a, then isExpand. Example: two quotas with id 7 and size 100, with used 40
                // in the old one and 41 in the new one, fail on the third check and return false,
                // so a change in usage alone makes a different item.
                QuotaSetting oldQuota = (QuotaSetting) oldItem;
                QuotaSetting newQuota = (QuotaSetting) newItem;
                qe2.e(oldQuota, "oldItem");
                qe2.e(newQuota, "newItem");
                return oldQuota.getId() == newQuota.getId()
                        && oldQuota.getSize() == newQuota.getSize()
                        && oldQuota.getUsed() == newQuota.getUsed()
                        && qe2.a(oldQuota.getUnit(), newQuota.getUnit())
                        && qe2.a(oldQuota.getFileSystem(), newQuota.getFileSystem())
                        && oldQuota.isExpand() == newQuota.isExpand();
            // Reached for every kind outside 0 to 26 and repeats kind 21. A kind of 27 or -1
            // therefore compares VolumeData with equals, and non-VolumeData arguments throw
            // ClassCastException.
            default:
                VolumeData oldDefaultVolume = (VolumeData) oldItem;
                VolumeData newDefaultVolume = (VolumeData) newItem;
                qe2.e(oldDefaultVolume, "oldItem");
                qe2.e(newDefaultVolume, "newItem");
                return oldDefaultVolume.equals(newDefaultVolume);
        }
    }

    /**
     * Every branch, default included, casts both items, passes them to qe2.e, then returns equals.
     * This method therefore agrees with areItemsTheSame for every kind except 15 and 23 to 26,
     * where equals is the full check applied after the narrower identity test.
     */
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                App oldApp = (App) oldItem;
                App newApp = (App) newItem;
                qe2.e(oldApp, "oldItem");
                qe2.e(newApp, "newItem");
                return oldApp.equals(newApp);
            case 1:
                AutoBlackIpData oldAutoBlack = (AutoBlackIpData) oldItem;
                AutoBlackIpData newAutoBlack = (AutoBlackIpData) newItem;
                qe2.e(oldAutoBlack, "oldItem");
                qe2.e(newAutoBlack, "newItem");
                return oldAutoBlack.equals(newAutoBlack);
            case 2:
                BlockIpData oldBlockIp = (BlockIpData) oldItem;
                BlockIpData newBlockIp = (BlockIpData) newItem;
                qe2.e(oldBlockIp, "oldItem");
                qe2.e(newBlockIp, "newItem");
                return oldBlockIp.equals(newBlockIp);
            case 3:
                Disk oldDisk = (Disk) oldItem;
                Disk newDisk = (Disk) newItem;
                qe2.e(oldDisk, "oldItem");
                qe2.e(newDisk, "newItem");
                return oldDisk.equals(newDisk);
            case 4:
                com.velveza.aimaster.adm.sotragemanager.data.Disk oldStorageDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) oldItem;
                com.velveza.aimaster.adm.sotragemanager.data.Disk newStorageDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) newItem;
                qe2.e(oldStorageDisk, "oldItem");
                qe2.e(newStorageDisk, "newItem");
                return oldStorageDisk.equals(newStorageDisk);
            case 5:
                com.velveza.aimaster.adm.sotragemanager.data.Disk oldPoolDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) oldItem;
                com.velveza.aimaster.adm.sotragemanager.data.Disk newPoolDisk =
                        (com.velveza.aimaster.adm.sotragemanager.data.Disk) newItem;
                qe2.e(oldPoolDisk, "oldItem");
                qe2.e(newPoolDisk, "newItem");
                return oldPoolDisk.equals(newPoolDisk);
            case 6:
                ExternalBackupTask oldExternalTask = (ExternalBackupTask) oldItem;
                ExternalBackupTask newExternalTask = (ExternalBackupTask) newItem;
                qe2.e(oldExternalTask, "oldItem");
                qe2.e(newExternalTask, "newItem");
                return oldExternalTask.equals(newExternalTask);
            case 7:
                FirewallProfile oldProfileV1 = (FirewallProfile) oldItem;
                FirewallProfile newProfileV1 = (FirewallProfile) newItem;
                qe2.e(oldProfileV1, "oldItem");
                qe2.e(newProfileV1, "newItem");
                return oldProfileV1.equals(newProfileV1);
            case 8:
                FirewallProfile oldProfileV2 = (FirewallProfile) oldItem;
                FirewallProfile newProfileV2 = (FirewallProfile) newItem;
                qe2.e(oldProfileV2, "oldItem");
                qe2.e(newProfileV2, "newItem");
                return oldProfileV2.equals(newProfileV2);
            case 9:
                FtpBackupTask oldFtpTask = (FtpBackupTask) oldItem;
                FtpBackupTask newFtpTask = (FtpBackupTask) newItem;
                qe2.e(oldFtpTask, "oldItem");
                qe2.e(newFtpTask, "newItem");
                return oldFtpTask.equals(newFtpTask);
            case 10:
                InternalBackupTask oldInternalTask = (InternalBackupTask) oldItem;
                InternalBackupTask newInternalTask = (InternalBackupTask) newItem;
                qe2.e(oldInternalTask, "oldItem");
                qe2.e(newInternalTask, "newItem");
                return oldInternalTask.equals(newInternalTask);
            case 11:
                IpData oldIpData = (IpData) oldItem;
                IpData newIpData = (IpData) newItem;
                qe2.e(oldIpData, "oldItem");
                qe2.e(newIpData, "newItem");
                return oldIpData.equals(newIpData);
            case 12:
                NasInformationData oldNas = (NasInformationData) oldItem;
                NasInformationData newNas = (NasInformationData) newItem;
                qe2.e(oldNas, "oldItem");
                qe2.e(newNas, "newItem");
                return oldNas.equals(newNas);
            case 13:
                NetworkData oldNetwork = (NetworkData) oldItem;
                NetworkData newNetwork = (NetworkData) newItem;
                qe2.e(oldNetwork, "oldItem");
                qe2.e(newNetwork, "newItem");
                return oldNetwork.equals(newNetwork);
            case 14:
                OnlineUserData oldOnlineUser = (OnlineUserData) oldItem;
                OnlineUserData newOnlineUser = (OnlineUserData) newItem;
                qe2.e(oldOnlineUser, "oldItem");
                qe2.e(newOnlineUser, "newItem");
                return oldOnlineUser.equals(newOnlineUser);
            // Here kind 15 uses equals, unlike the constant false it returns in areItemsTheSame.
            case 15:
                OnlineUserData oldNetworkUser = (OnlineUserData) oldItem;
                OnlineUserData newNetworkUser = (OnlineUserData) newItem;
                qe2.e(oldNetworkUser, "oldItem");
                qe2.e(newNetworkUser, "newItem");
                return oldNetworkUser.equals(newNetworkUser);
            case 16:
                PacketInformation oldPacketInfo = (PacketInformation) oldItem;
                PacketInformation newPacketInfo = (PacketInformation) newItem;
                qe2.e(oldPacketInfo, "oldItem");
                qe2.e(newPacketInfo, "newItem");
                return oldPacketInfo.equals(newPacketInfo);
            case 17:
                PacketEvent oldPacketEvent = (PacketEvent) oldItem;
                PacketEvent newPacketEvent = (PacketEvent) newItem;
                qe2.e(oldPacketEvent, "oldItem");
                qe2.e(newPacketEvent, "newItem");
                return oldPacketEvent.equals(newPacketEvent);
            case 18:
                RemoteBackupTask oldRemoteTask = (RemoteBackupTask) oldItem;
                RemoteBackupTask newRemoteTask = (RemoteBackupTask) newItem;
                qe2.e(oldRemoteTask, "oldItem");
                qe2.e(newRemoteTask, "newItem");
                return oldRemoteTask.equals(newRemoteTask);
            case 19:
                AbuseIpDbIpData oldAbuseIp = (AbuseIpDbIpData) oldItem;
                AbuseIpDbIpData newAbuseIp = (AbuseIpDbIpData) newItem;
                qe2.e(oldAbuseIp, "oldItem");
                qe2.e(newAbuseIp, "newItem");
                return oldAbuseIp.equals(newAbuseIp);
            case 20:
                SmbTask oldSmbTask = (SmbTask) oldItem;
                SmbTask newSmbTask = (SmbTask) newItem;
                qe2.e(oldSmbTask, "oldItem");
                qe2.e(newSmbTask, "newItem");
                return oldSmbTask.equals(newSmbTask);
            case 21:
                VolumeData oldVolume = (VolumeData) oldItem;
                VolumeData newVolume = (VolumeData) newItem;
                qe2.e(oldVolume, "oldItem");
                qe2.e(newVolume, "newItem");
                return oldVolume.equals(newVolume);
            case 22:
                TemperatureData oldTemperature = (TemperatureData) oldItem;
                TemperatureData newTemperature = (TemperatureData) newItem;
                qe2.e(oldTemperature, "oldItem");
                qe2.e(newTemperature, "newItem");
                return oldTemperature.equals(newTemperature);
            // For kinds 23 to 26 the content check is full equals, broader than the chosen fields
            // areItemsTheSame compares, so an item matched by name or id can still be reported as
            // changed.
            case 23:
                ShareFolder oldFolder = (ShareFolder) oldItem;
                ShareFolder newFolder = (ShareFolder) newItem;
                qe2.e(oldFolder, "oldItem");
                qe2.e(newFolder, "newItem");
                return oldFolder.equals(newFolder);
            case 24:
                com.velveza.aimaster.adm.access.control.v2.data.App oldV2App =
                        (com.velveza.aimaster.adm.access.control.v2.data.App) oldItem;
                com.velveza.aimaster.adm.access.control.v2.data.App newV2App =
                        (com.velveza.aimaster.adm.access.control.v2.data.App) newItem;
                qe2.e(oldV2App, "oldItem");
                qe2.e(newV2App, "newItem");
                return oldV2App.equals(newV2App);
            case 25:
                Group oldGroup = (Group) oldItem;
                Group newGroup = (Group) newItem;
                qe2.e(oldGroup, "oldItem");
                qe2.e(newGroup, "newItem");
                return oldGroup.equals(newGroup);
            case 26:
                QuotaSetting oldQuota = (QuotaSetting) oldItem;
                QuotaSetting newQuota = (QuotaSetting) newItem;
                qe2.e(oldQuota, "oldItem");
                qe2.e(newQuota, "newItem");
                return oldQuota.equals(newQuota);
            default:
                // Same fallback as in areItemsTheSame: any unknown kind is treated as VolumeData.
                VolumeData oldDefaultVolume = (VolumeData) oldItem;
                VolumeData newDefaultVolume = (VolumeData) newItem;
                qe2.e(oldDefaultVolume, "oldItem");
                qe2.e(newDefaultVolume, "newItem");
                return oldDefaultVolume.equals(newDefaultVolume);
        }
    }

    // True when the byte is not a UTF-8 continuation byte.
    public static boolean isMalformed(byte b) {
        // Java bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65. Example: 0xBF
        // is -65 and gives false, while 0xC0 is -64 and 0x41 is 65, and both give true.
        return b > -65;
    }

    // Decodes a two-byte UTF-8 sequence into one char.
    public static void decodeTwoByte(byte b, byte b1, char[] dst, int i) throws InvalidProtocolBufferException {
        // b >= -62 means the lead is at least 0xC2, which rejects the overlong leads 0xC0 and
        // 0xC1. The upper bound of a two-byte lead is not checked here, so b must already be known
        // to be below 0xE0. Example: C3 A9 gives (3 << 6) | 41 = 233, which is U+00E9.
        if (b >= -62 && !isMalformed(b1)) {
            // Writes exactly one char at dst[i]; an i outside dst throws
            // ArrayIndexOutOfBoundsException.
            dst[i] = (char) (((b & 31) << 6) | (b1 & 63));
        } else {
            throw InvalidProtocolBufferException.d();
        }
    }

    // Decodes a three-byte UTF-8 sequence into one char, rejecting overlong forms and surrogates.
    public static void decodeThreeByte(byte b, byte b1, byte b2, char[] dst, int i) throws InvalidProtocolBufferException {
        // b1 and b2 must be continuation bytes. For lead 0xE0 (-32), b1 must be at least 0xA0
        // (-96), which rejects overlong encodings. For lead 0xED (-19), b1 must be below 0xA0,
        // which rejects U+D800 to U+DFFF.
        if (!isMalformed(b1) && ((b != -32 || b1 >= -96) && ((b != -19 || b1 < -96) && !isMalformed(b2)))) {
            // Takes 4 bits from the lead and 6 from each continuation. Example: E2 82 AC gives (2
            // << 12) | (2 << 6) | 44 = 8364, which is U+20AC.
            dst[i] = (char) (((b & 15) << 12) | ((b1 & 63) << 6) | (b2 & 63));
            return;
        }
        throw InvalidProtocolBufferException.d();
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair.
    public static void decodeFourByte(byte b, byte b1, byte b2, byte b3, char[] dst, int i) throws InvalidProtocolBufferException {
        // The shift test checks the lead and b1 together. b << 28 keeps the lead's low nibble in
        // bits 28 to 31, and b1 + 112 is negative only when b1 is below 0x90. Shifted right by 30,
        // the sum is zero only for F0 with b1 at least 0x90 (no overlong forms), F1 to F3 with any
        // continuation b1, and F4 with b1 below 0x90 (nothing above U+10FFFF). Leads F5 and above
        // fail.
        if (!isMalformed(b1) && (b1 + 112 + (b << 28)) >> 30 == 0 && !isMalformed(b2) && !isMalformed(b3)) {
            // Builds the code point from 3 lead bits and three 6-bit groups. Example: F0 9F 98 80
            // gives (31 << 12) | (24 << 6) | 0 = 128512, which is U+1F600.
            int codePoint = ((b & 7) << 18) | ((b1 & 63) << 12) | ((b2 & 63) << 6) | (b3 & 63);
            // 55232 is 0xD800 minus 64, which folds the subtraction of 0x10000 into the high
            // surrogate; 56320 is 0xDC00. For 128512: 128512 >>> 10 = 125, and 125 + 55232 =
            // 0xD83D; 128512 & 1023 = 512, and 512 + 56320 = 0xDE00. Both dst[i] and dst[i + 1]
            // are written, so the caller must leave room for two chars.
            dst[i] = (char) ((codePoint >>> 10) + 55232);
            dst[i + 1] = (char) ((codePoint & 1023) + 56320);
            return;
        }
        throw InvalidProtocolBufferException.d();
    }
}

/*
 * Estimates the usable byte size of a new storage volume from the disks marked checked in a static
 * disk list, given a mode name such as "RAID 5". getVolumeCapacity stores the source type in a
 * static field and maps the name to an internal code. getVolCapacity then dispatches on that code.
 * JBOD and RAID 0 sum every checked disk. RAID 5, 6 and 10 multiply the smallest disk by a
 * data-disk count. Single and RAID 1 return the smallest disk. On every path the fixed reserve is
 * subtracted once per disk.
 */
package as.arc.aicontrol.initial;

import java.util.ArrayList;

public class InitialVolumeCapacityCalculator
{
	private static final int single = 0;
	private static final int JBOD = 1;
	private static final int RAID0 = 2;
	private static final int RAID1 = 3;
	private static final int RAID5 = 4;
	private static final int RAID6 = 5;
	private static final int RAID10 = 6;

	/**
	 * Read by every size helper instead of being passed in: 1 picks InitialConfig.mM2SSDList and
	 * any other value picks InitialConfig.disk_list. It is overwritten on each getVolumeCapacity
	 * call, so the helpers read the right list only when reached through that method.
	 */
	private static int mSourceType = 0;

	/**
	 * 4224 MiB, that is 4,429,185,024 bytes, taken off each checked disk's raw byte size before it
	 * counts toward a volume.
	 */
	static long reserve = 4224L * 1024L * 1024L;

	public static long getVolumeCapacity(String mode_slot1, int mSourceType)
	{
		InitialVolumeCapacityCalculator.mSourceType = mSourceType;
		int select_RAID = single; // DEFAULT

		// Matching ignores case but needs the exact spacing. "raid 5" selects RAID5, while "RAID5"
		// or any unknown name keeps the single default. A null mode throws NullPointerException.
		if (mode_slot1.equalsIgnoreCase("Single"))
		{
			select_RAID = single;
		}
		else if (mode_slot1.equalsIgnoreCase("linear") || mode_slot1.equalsIgnoreCase("JBOD"))
		{
			select_RAID = JBOD;
		}
		else if (mode_slot1.equalsIgnoreCase("RAID 0"))
		{
			select_RAID = RAID0;
		}
		else if (mode_slot1.equalsIgnoreCase("RAID 1"))
		{
			select_RAID = RAID1;
		}
		else if (mode_slot1.equalsIgnoreCase("RAID 5"))
		{
			select_RAID = RAID5;
		}
		else if (mode_slot1.equalsIgnoreCase("RAID 6"))
		{
			select_RAID = RAID6;
		}
		else if (mode_slot1.equalsIgnoreCase("RAID 10"))
		{
			select_RAID = RAID10;
		}

		return getVolCapacity(select_RAID);
	}

	private static long getVolCapacity(int select_RAID)
	{
		// Single, RAID 1 and any unmapped code fall out of the switch to the smallest-disk size
		// below.
		switch (select_RAID)
		{
			case JBOD:
			case RAID0:
				return getMaxSize();
			case RAID5:
			case RAID6:
			case RAID10:
				return getRaidSize(select_RAID);
		}

		return getBaseSize(select_RAID);
	}

	/*
	get min capacity size for single and RAID 1; also the per-disk base for RAID 5, RAID 6, RAID 10.
	*/
	private static long getBaseSize(int select_RAID)
	{
		long totalSize = 0;
		ArrayList<Item_Disk> list_disk = InitialConfig.disk_list;

		if (mSourceType == 1)
		{ // M.2 SSD source
			list_disk = InitialConfig.mM2SSDList;
		}

		if (list_disk == null) return 0;

		/* pre preparing data */
		long storage_size_temp = 0;
		int list_index_no = 0;
		int selected_channel_num = 0;

		// Finds the smallest capacity among checked disks while counting them. Capacities are
		// decimal byte strings, and a non-numeric one makes parseLong throw NumberFormatException.
		for (list_index_no = 0; list_index_no < list_disk.size(); list_index_no++)
		{
			Item_Disk disk = list_disk.get(list_index_no);

			if (disk.getChecked())
			{
				selected_channel_num++;
				long tmpsize = Long.parseLong(disk.getCapacityByte());

				if (storage_size_temp == 0)
					storage_size_temp = tmpsize;
				if (storage_size_temp > tmpsize)
					storage_size_temp = tmpsize;
			}
		}

		/* a single volume needs exactly one selected disk */
		if (select_RAID == single && selected_channel_num != 1)
		{
			return 0;
		}

		/* no selected disk gives no volume */
		if (selected_channel_num == 0)
		{
			return 0;
		}

			// Example: single mode with one checked 1,000,000,000,000-byte disk gives
			// 1,000,000,000,000 − 4,429,185,024 = 995,570,814,976. RAID 1 needs only one or more
			// checked disks and yields the smallest one minus the reserve.
			totalSize = storage_size_temp - reserve; // Bytes
			return totalSize;
	}
	/*
	get max capacity size for linear, RAID 0 Calculating.
 	*/
	private static long getMaxSize()
	{
		long totalSize = 0;
		ArrayList<Item_Disk> list_disk = InitialConfig.disk_list;

		if (mSourceType == 1)
		{ // M.2 SSD source
			list_disk = InitialConfig.mM2SSDList;
		}

		if (list_disk == null) return 0;

		/* calculating */
		for (int list_index_no = 0; list_index_no < list_disk.size(); list_index_no++)
		{
			Item_Disk disk = list_disk.get(list_index_no);

			if (disk.getChecked())
			{
				long tmpsize = Long.parseLong(disk.getCapacityByte());
				// Each checked disk adds its own size minus the reserve, so sizes need not match.
				// Disks of 1,000,000,000,000 and 2,000,000,000,000 bytes give 3,000,000,000,000 −
				// 8,858,370,048 = 2,991,141,629,952. No checked disk gives 0.
				totalSize+= tmpsize - reserve;
			}
		}

		return totalSize;
	}

	/*
	get storage all size for RAID 5, RAID 6, RAID 10 Calculating.
	*/
	private static long getRaidSize( int select_RAID)
	{
		long totalSize = 0;
		ArrayList<Item_Disk> list_disk = InitialConfig.disk_list;

		if (mSourceType == 1)
		{ // M.2 SSD source
			list_disk = InitialConfig.mM2SSDList;
		}

		if (list_disk == null) return 0;

		/* pre preparing data */
		long storage_size_temp = getBaseSize(select_RAID);
		int list_index_no = 0;
		int selected_channel_num = 0;

		for (list_index_no = 0; list_index_no < list_disk.size(); list_index_no++)
		{
			Item_Disk disk = list_disk.get(list_index_no);

			if (disk.getChecked())
			{
				selected_channel_num++;
			}
		}

		/*calculating*/
		switch (select_RAID)
		{
			case RAID5:
				// Needs three or more disks and keeps n − 1 disks' worth of data. Four
				// 1,000,000,000,000-byte disks give 995,570,814,976 × 3 = 2,986,712,444,928.
				if (selected_channel_num < 3) return 0;
				totalSize = storage_size_temp * (selected_channel_num - 1);  //Bytes

				break;
			case RAID6:
				// Needs four or more disks and keeps n − 2 disks' worth of data.
				if (selected_channel_num < 4) return 0;
				totalSize = storage_size_temp * (selected_channel_num - 2);  //Bytes

				break;
			case RAID10:
				// Needs an even count of at least four and keeps half the disks' worth. Six disks
				// give three times the base, while five give 0.
				if (selected_channel_num < 4) return 0;
				if (selected_channel_num % 2 != 0) return 0;
				totalSize = storage_size_temp * (selected_channel_num/2);  //Bytes

				break;
		}

		return totalSize;
	}
}

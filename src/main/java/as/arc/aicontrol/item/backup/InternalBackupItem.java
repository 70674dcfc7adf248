/*
 * Models one backup job parsed from a JSON object, with its status, schedule times and progress.
 * init stores the date and time format codes first, then reads id, name, status and fail code,
 * then the optional next_time, last_time and progress blocks. Each block becomes an inner Time,
 * Progress or ProgressFile object. Setting the status also derives the colour, hint text and icon
 * resources shown for the job. Each Time renders its parts into display strings using the format
 * codes held by the outer item.
 */
package as.arc.aicontrol.item.backup;

import as.arc.aicontrol.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class InternalBackupItem {
	private String failedCode;
	private String status;
	private String id;
	private String name;
	private String formatTime;
	private String formatDate;
	private Time lastTime;
	private Time nextTime;
	private int statusHint;
	private int resourceIcon;
	private int resourceColor;
	private Progress progress;

	public InternalBackupItem() {

	}

	/**
	 * Returns this, so creating and parsing an item can be chained. The format codes must be
	 * stored before the Time blocks are built, because each Time reads them through getFormatTime
	 * and getFormatDate. Missing plain fields become empty strings through optString. A block that
	 * is absent or JSON null leaves its field null.
	 */
	public InternalBackupItem init(String formatTime, String formatDate, JSONObject object) {
		setFormatTime(formatTime);
		setFormatDate(formatDate);
		setId(object.optString("id"));
		setName(object.optString("name"));
		// A missing or non-numeric status makes setStatus throw NumberFormatException, which stops
		// the rest of init.
		setStatus(object.optString("status"));
		setFailedCode(object.optString("fail_code"));
		if (!object.isNull("next_time")) {
			JSONObject nextTimeObject = object.optJSONObject("next_time");
			Time nextTime = new Time();
			// Year, month, day, hour and minute must be set before the formatted values, since
			// those setters build their input from these fields.
			nextTime.setYear(nextTimeObject.optString("year"));
			nextTime.setMonth(nextTimeObject.optString("month"));
			nextTime.setDay(nextTimeObject.optString("day"));
			nextTime.setHour(nextTimeObject.optString("hour"));
			nextTime.setMinute(nextTimeObject.optString("minute"));
			nextTime.setFormatedTime(getFormatTime());
			nextTime.setFormatedDate(getFormatDate());
			setNextTime(nextTime);
		}
		if (!object.isNull("last_time")) {
			JSONObject lastTimeObject = object.optJSONObject("last_time");
			Time lastTime = new Time();
			lastTime.setYear(lastTimeObject.optString("year"));
			lastTime.setMonth(lastTimeObject.optString("month"));
			lastTime.setDay(lastTimeObject.optString("day"));
			lastTime.setHour(lastTimeObject.optString("hour"));
			lastTime.setMinute(lastTimeObject.optString("minute"));
			lastTime.setFormatedTime(getFormatTime());
			lastTime.setFormatedDate(getFormatDate());
			setLastTime(lastTime);
		}
		if (!object.isNull("progress")) {
			JSONObject progressObject = object.optJSONObject("progress");
			Progress progress = new Progress();
			progress.setDone(progressObject.optString("done"));
			progress.setTotal(progressObject.optString("total"));
			progress.setRunningSecond(progressObject.optString("running_seconds"));
			// The file block is optional, so progress.getFile() can be null even when progress is
			// present.
			if(!progressObject.isNull("file")) {
				JSONObject fileObject = progressObject.optJSONObject("file");
				ProgressFile progressFile = new ProgressFile();
				progressFile.setDone(fileObject.optString("done"));
				progressFile.setPath(fileObject.optString("path"));
				progressFile.setTotal(fileObject.optString("total"));
				progress.setFile(progressFile);
			}
			setProgress(progress);
		}
		return this;
	}

	public String getFormatTime() {
		return formatTime;
	}

	public void setFormatTime(String formatTime) {
		this.formatTime = formatTime;
	}

	public String getFormatDate() {
		return formatDate;
	}

	public void setFormatDate(String formatDate) {
		this.formatDate = formatDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Parses the status as an integer and picks the colour, hint and icon resources. Status 4 is
	 * the only one shown with the pause icon. Statuses 2, 3, 5 and any unknown code share the
	 * abort colour, and unknown codes reuse the aborted hint.
	 */
	public void setStatus(String status) {
		this.status = status;
		switch (Integer.parseInt(status)) {
		case 0:
			setResourceColor(R.color.status_finish);
			setStatusHint(R.string.STATUS_FINISHED);
			setResourceIcon(R.drawable.item_start);
			break;
		case 1:
			setResourceColor(R.color.status_error);
			setStatusHint(R.string.STATUS_FAILED);
			setResourceIcon(R.drawable.item_start);
			break;
		case 2:
			setResourceColor(R.color.status_abort);
			setStatusHint(R.string.STATUS_NEVER_EXE);
			setResourceIcon(R.drawable.item_start);
			break;
		case 3:
			setResourceColor(R.color.status_abort);
			setStatusHint(R.string.STATUS_CANNOT_RETRIVE);
			setResourceIcon(R.drawable.item_start);
			break;
		case 4:
			setResourceColor(R.color.status_backingup);
			setStatusHint(R.string.STATUS_BACKINGUP);
			setResourceIcon(R.drawable.item_pause);
			break;
		case 5:
			setResourceColor(R.color.status_abort);
			setStatusHint(R.string.STATUS_ABORTED);
			setResourceIcon(R.drawable.item_start);
			break;
		default:
			setResourceColor(R.color.status_abort);
			setStatusHint(R.string.STATUS_ABORTED);
			setResourceIcon(R.drawable.item_start);
			break;
		}

	}

	public int getResourceColor() {
		return resourceColor;
	}

	public void setResourceColor(int resourceColor) {
		this.resourceColor = resourceColor;
	}

	public int getStatusHint() {
		return statusHint;
	}

	private void setStatusHint(int statusHint) {
		this.statusHint = statusHint;
	}

	public int getResourceIcon() {
		return resourceIcon;
	}

	private void setResourceIcon(int resourceIcon) {
		this.resourceIcon = resourceIcon;
	}

	public String getFailedCode() {
		return failedCode;
	}

	public void setFailedCode(String failedCode) {
		this.failedCode = failedCode;
	}

	public Time getLastTime() {
		return lastTime;
	}

	private void setLastTime(Time lastTime) {
		this.lastTime = lastTime;
	}

	public Time getNextTime() {
		return nextTime;
	}

	private void setNextTime(Time nextTime) {
		this.nextTime = nextTime;
	}

	public Progress getProgress() {
		return progress;
	}

	private void setProgress(Progress progress) {
		this.progress = progress;
	}

	/**
	 * A non-static inner class, so each instance needs an enclosing InternalBackupItem; init
	 * creates them through the current item.
	 */
	public class Time {

		private String formatedTime;
		private String formatedDate;
		private String day;
		private String minute;
		private String year;
		private String month;
		private String hour;

		public Time() {

		}

		public String getFormatedTime() {
			return formatedTime;
		}

		/**
		 * Joins hour and minute, parses them as 24-hour time and reformats them. Code 1 keeps the
		 * 24-hour form; 0 and any other number give a 12-hour clock with the locale's AM/PM marker
		 * first, so hour 14 and minute 5 become PM 02:05 in an English locale. A non-numeric code
		 * throws NumberFormatException, which the ParseException handler does not catch.
		 */
		public void setFormatedTime(String formatCode) {
			SimpleDateFormat original = new SimpleDateFormat("HH:mm", Locale.getDefault());
			String time = hour + ":" + minute;
			SimpleDateFormat formatter = null;
			// falls back to the raw time when it cannot be parsed
			String formattedDate = time;
			try {
				Date date = original.parse(time);
				switch (Integer.parseInt(formatCode)) {
				case 0:
					formatter = new SimpleDateFormat("a hh:mm", Locale.getDefault());
					break;
				case 1:
					formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
					break;
				default:
					formatter = new SimpleDateFormat("a hh:mm", Locale.getDefault());
					break;
				}
				formattedDate = formatter.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			this.formatedTime = formattedDate;
		}

		public String getFormatedDate() {
			return formatedDate;
		}

		/**
		 * Builds year/month/day, parses it and rewrites it in a layout chosen by the code. Codes 0
		 * to 2 put the year first with a slash, dash or dot, 3 to 5 put the month first, 6 to 8
		 * put the day first, and other codes fall back to the year-first slash form. With month 3
		 * and day 7, code 3 gives 03/07/ followed by the year, and code 7 gives 07-03- followed by
		 * it.
		 */
		public void setFormatedDate(String format) {
			SimpleDateFormat original = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
			String date = year + "/" + month + "/" + day;
			SimpleDateFormat formatter = null;
			// falls back to the raw date when it cannot be parsed
			String formattedDate = date;
			try {
				Date date2 = original.parse(date);
				int code = Integer.parseInt(format);
				switch (code) {
				case 0:
					formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
					break;
				case 1:
					formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
					break;
				case 2:
					formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
					break;
				case 3:
					formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
					break;
				case 4:
					formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
					break;
				case 5:
					formatter = new SimpleDateFormat("MM.dd.yyyy", Locale.getDefault());
					break;
				case 6:
					formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
					break;
				case 7:
					formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
					break;
				case 8:
					formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
					break;
				default:
					formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
					break;
				}
				formattedDate = formatter.format(date2);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			this.formatedDate = formattedDate;
		}

		public String getYear() {
			return year;
		}

		public void setYear(String year) {
			this.year = year;
		}

		public String getMonth() {
			return month;
		}

		public void setMonth(String month) {
			this.month = month;
		}

		public String getDay() {
			return day;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public String getHour() {
			return hour;
		}

		public void setHour(String hour) {
			this.hour = hour;
		}

		public String getMinute() {
			return minute;
		}

		public void setMinute(String minute) {
			this.minute = minute;
		}

	}

	/**
	 * Keeps done, total and elapsed seconds as the raw strings read from the JSON, without parsing
	 * them.
	 */
	public class Progress {
		String done;
		String total;
		String running_second;
		ProgressFile file;

		public String getDone() {
			return done;
		}

		public void setDone(String done) {
			this.done = done;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public String getRunningSecond() {
			return running_second;
		}

		public void setRunningSecond(String seconds) {
			this.running_second = seconds;
		}

		public ProgressFile getFile() {
			return file;
		}

		public void setFile(ProgressFile file) {
			this.file = file;
		}
	}

	/**
	 * Holds the file block nested inside progress: its path plus done and total values, all as
	 * strings.
	 */
	public class ProgressFile {
		String done;
		String total;
		String path;

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public String getDone() {
			return done;
		}

		public void setDone(String done) {
			this.done = done;
		}

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}
	}
}

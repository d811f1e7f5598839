/*
 * A home startup step that decides whether to start the offline batch download. It reports to the
 * target handler with message code 3 when the step is done, or 4 when the prompt could not be
 * shown. Three stored flags drive the decision: whether offline mode is on, whether the batch has
 * finished, and whether the user was asked and what they answered. The user is asked at most once;
 * later runs follow the stored answer.
 */
package com.zalralor.app_27663.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;

import com.zalralor.app_27663.R;
import com.zalralor.batchdownload.BatchDownloadManager;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.Utils;

class BatchDownloadTask extends HomeTaskAbstract {

	BatchDownloadTask(AbstractActivityII activity, Handler target) {
		super(activity, target);
	}

	@Override
	public void execute() {
		// Any offline mode other than "none" means batch download is in use.
		boolean clientUsesBatch = !confMan.getValue(R.string.K_OFFLINE_MODE, "none").equals("none");
		boolean userAcceptedBatch = prefMan.getBoolean("userAcceptedBatch");
		boolean finishedBatch = prefMan.getBoolean("batchDownloadFinished", false);
		boolean userPromptedBatch = prefMan.getBoolean("userPromptedForBatchDownload", false);

		// Example: with the network up, offline mode on and the batch not finished, a user never
		// asked sees the prompt. An accepted user starts at once. A user who declined fails the
		// last clause and gets only message 3.
		if (Utils.isNetworkUp() && clientUsesBatch && !finishedBatch && (!userPromptedBatch || userAcceptedBatch)) {
			// Already accepted: start without asking, then report 3.
			if (userPromptedBatch && userAcceptedBatch) {
				BatchDownloadManager.get().start(activity);
				finishTask(3);
			}
			else {
				 try {
					// Any exception while showing the dialog is reported as 4, so the caller still
					// receives a message.
					new BatchPrompt(this).show(activity.getSupportFragmentManager(), "batch_prompt");
				} catch(Exception e) {
					finishTask(4);
				}

			}
		}
		else
			finishTask(3);
	}


	private void finishTask(int message) {
		// The code becomes the message's what field, delivered on the target handler's thread.
		Message msg = Message.obtain(target, message);
		msg.sendToTarget();
	}


	/**
	 * Both buttons record that the user was prompted and report 3. The fragment manager recreates
	 * it without its task when the screen is recreated; that copy closes, as the new Home asks again.
	 */
	public static class BatchPrompt extends DialogFragment {
		private BatchDownloadTask task;

		/**
		 * The fragment manager uses this no-argument constructor when it recreates the fragment;
		 * task then stays null.
		 */
		public BatchPrompt() {
		}

		BatchPrompt(BatchDownloadTask task) {
			this.task = task;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (task == null) {
				// Turning off dialog mode before dismissing keeps onCreateDialog, which reads
				// task.activity, from running on a recreated copy.
				setShowsDialog(false);
				dismiss();
			}
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			return new AlertDialog.Builder(task.activity)
				.setIcon(R.drawable.icon)
			    .setTitle(R.string.offline_caching)
			    .setMessage(R.string.offline_caching_question)
			    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int whichButton) {
			        	// The answer is stored before the download starts, so the next execute
			        	// skips the prompt.
			        	task.prefMan.setBoolean("userAcceptedBatch", true);
						task.prefMan.setBoolean("userPromptedForBatchDownload", true);
						BatchDownloadManager.get().start(task.activity);
						task.finishTask(3);
			        }
			    })
			    .setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int whichButton) {
			        	task.prefMan.setBoolean("userAcceptedBatch", false);
			        	task.prefMan.setBoolean("userPromptedForBatchDownload", true);
						dialog.dismiss();
						task.finishTask(3);
			        }
			    })
				.create();
		}
	}
}

/*
 * Runs a help-desk chat screen. It fetches preset questions into a list with a greeting header,
 * and tapping one requests its answer, which is appended to the chat list. Typed questions are
 * saved locally, shown at once and sent to a service. A Timer polls every ten seconds for replies,
 * stores them as unread records, then on the main thread moves the unread records into the chat
 * list, marks them read and reports their ids back. The chat list, questionsBeans, is shared by
 * all these paths and the AnswerQuestionAdapter, and the timer started in initViews is cancelled
 * in onDestroy.
 */
package com.rallevel.alrozo.module.help.samllassistant;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.model.common.message.AnswerCustomerRequest;
import com.rallevel.alrozo.model.common.message.AnswerCustomerResponse;
import com.rallevel.alrozo.model.common.message.AnswerCustomerResponse.AnswerCustomerData;
import com.rallevel.alrozo.model.common.message.AnswerSystemQuestionRequest;
import com.rallevel.alrozo.model.common.message.AnswerSystemQuestionResponse;
import com.rallevel.alrozo.model.common.message.AnswerSystemQuestionResponse.AnswerSystemQuestionData;
import com.rallevel.alrozo.model.common.message.AnswerViewRequest;
import com.rallevel.alrozo.model.common.message.AnswerViewResponse;
import com.rallevel.alrozo.model.common.message.CustomAskRequest;
import com.rallevel.alrozo.model.common.message.CustomAskResponse;
import com.rallevel.alrozo.model.common.message.SystemQuestionsRequest;
import com.rallevel.alrozo.model.common.message.SystemQuestionsResponse;
import com.rallevel.alrozo.model.common.message.SystemQuestionsResponse.Question;
import com.rallevel.alrozo.module.dao.IQuestionDao;
import com.rallevel.alrozo.module.dao.bean.QuestionBean;
import com.rallevel.alrozo.module.dao.impl.QuestionDaoImp;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.DateUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.ToastUtls;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.view.ExtListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmallAssistantActivity extends BaseActivity {
	@ViewInject(R.id.elv_system_questions)
	ExtListView elv_system_questions;
	@ViewInject(R.id.elv_system_answer_customerquestions)
	ExtListView elv_system_answer_customerquestions;

	@ViewInject(R.id.et_send_msg)
	EditText et_send_msg;

	@ViewInject(R.id.btn_send_question)
	Button btn_send_question;
	@ViewInject(R.id.sc_answers_question)
	ScrollView sc_answers_question;

	/**
	 * Preset questions from the last successful fetch; doGetSystemAnswer indexes into this, so it
	 * must be set before any list item can be tapped.
	 */
	private List<Question> questions;
	/**
	 * Chat rows shown by AnswerQuestionAdapter, in display order. It starts empty so that
	 * initViews replaces it with the stored records; several paths replace it with a fresh list or
	 * rebuild the adapter around it.
	 */
	private List<QuestionBean> questionsBeans = new ArrayList<QuestionBean>();
	AnswerQuestionAdapter answerQuestionAdapter;



	@Override
	protected int getLayoutResID() {
		return R.layout.activity_help_small_assistant;
	}
	/**
	 * Polling timer, created in initViews and cancelled and cleared in onDestroy.
	 */
	Timer timerCustomerAnser;
	/**
	 * Created on the thread that builds the activity; used to post the delayed scroll after a
	 * preset answer arrives.
	 */
	Handler handler = new Handler();

	@Override
	protected void initViews() {
		// Starts disabled because the input starts empty; the TextWatcher below enables it once
		// text exists.
		btn_send_question.setEnabled(false);

		timerCustomerAnser = new Timer();
		// Passing the current Date runs the first poll immediately, then every 10,000 ms on the
		// timer's own background thread.
		timerCustomerAnser.schedule(new CustomerAnswerTask(), new Date(), 10 * 1000);

		List<QuestionBean> localBeans = QuestionDaoImp.getInstance(getApplicationContext()).getChatRecords();

		// The field is initialised empty, so on a fresh screen this always takes the stored chat
		// history as the working list.
		if (questionsBeans == null || questionsBeans.size() == 0) {
			questionsBeans = localBeans;
		}

		answerQuestionAdapter = new AnswerQuestionAdapter(questionsBeans);
		elv_system_answer_customerquestions.setSelection(answerQuestionAdapter.getCount() - 1);
		elv_system_answer_customerquestions.setAdapter(answerQuestionAdapter);

		showLeftBtn(R.drawable.back, new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				TCAgent.onEvent(getApplicationContext(), "button", "客服中心-1-返回");
			}

		});
		// Empties both the in-memory list and the stored records. Because the adapter wraps this
		// same list object, notifyDataSetChanged is enough to show an empty chat.
		showRightBtn("清空", new OnClickListener() {

			@Override
			public void onClick(View v) {
				TCAgent.onEvent(getApplicationContext(), "button", "客服中心-1-清空");
				if (questionsBeans != null) {
					questionsBeans.clear();
					QuestionDaoImp.getInstance(getApplicationContext()).deleteAll();
					if (answerQuestionAdapter != null)
						answerQuestionAdapter.notifyDataSetChanged();
				}

			}
		});
		btn_send_question.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String text = et_send_msg.getText().toString();
				// Blank input only shows a hint. Offline input only shows a toast, and nothing is
				// saved or sent in either case.
				if (StringUtil.isBlank(text)) {
					ToastUtls.tipLong(getApplicationContext(), R.string.small_assistant_msg_empty);
				} else {
					if (!NetWorkUtils.isNetworkConnected(SmallAssistantActivity.this))
						ToastUtils.showToast(SmallAssistantActivity.this, R.string.net_not_connected);
					else {

					CustomAskRequest req = new CustomAskRequest();
						req.setCUSTOMER_ID(AccountManager.getCustomerId());
						req.setQuestion(text);
					// The question is saved and displayed before the request is sent, so it
					// appears even if the request fails. Marking it read keeps the poller's unread
					// scan from appending it a second time.
					QuestionBean qb = new QuestionBean();

						qb.setCustomerId(AccountManager.getCustomerId());
						qb.setQuestion(true);
						qb.setRead(true);
						qb.setText(text);
					qb.setDate(DateUtils.getSmallAssistantDate(new Date()));

						// save Question
					IQuestionDao dao = QuestionDaoImp.getInstance(getApplicationContext());
					qb.setCustomer(true);
						dao.saveQuestion(qb);
					// An empty list is swapped for a new one as well as a null one. This is
					// harmless because the adapter is rebuilt just below around whatever list is
					// current.
					if (questionsBeans == null || questionsBeans.size() == 0) {
						questionsBeans = new ArrayList<QuestionBean>();
					}
						questionsBeans.add(qb);
					answerQuestionAdapter = new AnswerQuestionAdapter(questionsBeans);
					elv_system_answer_customerquestions.setSelection(answerQuestionAdapter.getCount() - 1);
					elv_system_answer_customerquestions.setAdapter(answerQuestionAdapter);
					answerQuestionAdapter.notifyDataSetChanged();
						ServiceFactory.getCustomAskService().customAskService(req,
								new ServiceCallback<CustomAskResponse>() {

									@Override
									public void callback(CustomAskResponse t) {
										// The input is cleared only here, once the service
										// answers, not at the moment of sending.
										int measuredHeight = elv_system_answer_customerquestions.getMeasuredHeight();
										sc_answers_question.scrollTo(0, measuredHeight);
										Logger.i(String.valueOf(t));
										et_send_msg.setText("");

									}
								});
					}
				}
			}
		});

		et_send_msg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Text colour follows the length on every change, while enabling is decided in
				// afterTextChanged, so the two stay in step for any edit.
				if (s.length() > 0) {
					btn_send_question.setTextColor(UIUtils.getColor(R.color.msg_send_input_text));
				} else {
					btn_send_question.setTextColor(UIUtils.getColor(R.color.msg_send_text_normal));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable.length() > 0) {
					btn_send_question.setEnabled(true);
				} else {
					btn_send_question.setEnabled(false);
				}
			}
		});
		et_send_msg.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean focus) {
				if (focus) {
					TCAgent.onEvent(getApplicationContext(), "输入框", "客服中心-3-对话输入框-点入");
				} else {
					TCAgent.onEvent(getApplicationContext(), "输入框", "客服中心-3-对话输入框-点出");
				}
			}
		});
		doSystemQuestions();

	}

	/**
	 * 系统提问问题
	 */
	private void doSystemQuestions() {
		SystemQuestionsRequest req = new SystemQuestionsRequest();
		ServiceFactory.getSystemQuestionService().systemQuestionService(req,
				new ServiceCallback<SystemQuestionsResponse>() {

					@Override
					public void callback(SystemQuestionsResponse t) {
						Logger.i(String.valueOf(t));
						if (t != null && StringUtil.isBlank(t.getErrorDescription())) {

							List<Question> data = t.getData();
							doInitSystemQuestionsListView(data);

						}

					}
				});
	}

	/**
	 * 初始化提问系统问题
	 * 
	 * @param question
	 */
	protected void doInitSystemQuestionsListView(List<Question> question) {

		// The greeting uses the stored customer name, falling back to a single space when none is
		// saved.
		View systemHeadView = View.inflate(getApplicationContext(),
				R.layout.view_help_small_assistant_system_header, null);
		((TextView) systemHeadView.findViewById(R.id.common_text_view))
				.setText("您好，" + AlrozoApp.getSharedPreference().getString("customer_name", " ") + "，很高兴为您服务！");
		// Added as non-selectable, yet it still occupies position 0, so item positions are one
		// higher than indexes into questions.
		elv_system_questions.addHeaderView(systemHeadView, null, false);
		SystemAdapter systemAdapter = new SystemAdapter(question);
		// Kept in the activity so the click handler can map a tapped position back to a Question.
		questions = question;
		elv_system_questions.setAdapter(systemAdapter);

		elv_system_questions.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TCAgent.onEvent(getApplicationContext(), "点击项", "客服中心-4-问题链接");
				// the header view takes the first position
				doGetSystemAnswer(position - 1);
			}
		});
	}

	/**
	 * Requests the answer to the preset question at index position and appends it as a system row.
	 * Unlike typed questions and polled replies, this row is only added to the in-memory list and
	 * is not saved through the DAO, so it is absent from getChatRecords later.
	 */
	protected void doGetSystemAnswer(int position) {
		Question question = questions.get(position);
		AnswerSystemQuestionRequest req = new AnswerSystemQuestionRequest();
		req.setQuestionId(question.getId());
		ServiceFactory.getAnswerSystemQuestionService().answerSystemQuestinService(req,
				new ServiceCallback<AnswerSystemQuestionResponse>() {

					@Override
					public void callback(AnswerSystemQuestionResponse t) {
						Logger.i(String.valueOf(t));
						if (t != null && StringUtil.isBlank(t.getErrorDescription())) {

							String custId = t.getCustId();
							QuestionBean qb = new QuestionBean();
							qb.setRead(true);
							qb.setCustomerId(custId);
							// Only the first data element is used. With no data, the row keeps
							// just the customer id and read flag, with no text or date.
							if (t.getData() != null && t.getData().size() > 0) {
								AnswerSystemQuestionData answerSystemQuestionData = (AnswerSystemQuestionData) t.getData().get(0);
								qb.setId(answerSystemQuestionData.getId());
								qb.setText(answerSystemQuestionData.getAnswerContent());
								qb.setDate(DateUtils.getSmallAssistantDate(new Date()));
								qb.setQuestion(false);
								qb.setCustomer(false);
							}
							qb.setRead(true);
							if (questionsBeans == null) {
								questionsBeans = new ArrayList<QuestionBean>();
							}
							questionsBeans.add(qb);
							answerQuestionAdapter = new AnswerQuestionAdapter(questionsBeans);
							elv_system_answer_customerquestions.setAdapter(answerQuestionAdapter);

							// The 300 ms delay gives the list time to lay out the new row, so the
							// measured height used for scrolling includes it.
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									int measuredHeight = elv_system_answer_customerquestions.getMeasuredHeight();
									sc_answers_question.scrollTo(0, measuredHeight);
								}
							}, 300);

						}

					}
				});
	}

	/**
	 * Adapter for the preset questions, one text row each, with recycled row views reused as-is.
	 */
	public class SystemAdapter extends BaseAdapter {
		public SystemAdapter(List<Question> questions) {
			super();
			this.questions = questions;
		}

		LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		private List<Question> questions;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_help_small_system_question_item, parent, false);
			}
			TextView textView = (TextView) convertView.findViewById(R.id.tv_quetion);
			Question question = (Question) getItem(position);
			textView.setText(question.getQuestion());
			return convertView;
		}

		@Override
		public int getCount() {
			// A null list yields zero rows instead of failing, so the list can be bound before
			// data arrives.
			return questions != null ? questions.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return questions.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}

	/**
	 * Adapter for chat rows. It holds the list it was given by reference, so changes to that list
	 * show after notifyDataSetChanged.
	 */
	public class AnswerQuestionAdapter extends BaseAdapter {
		LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		List<QuestionBean> answers;

		public AnswerQuestionAdapter(List<QuestionBean> answers) {
			super();
			this.answers = answers;
		}

		@Override
		public int getCount() {
			return answers != null ? answers.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return answers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.view_small_hand_answer_or_question_item, parent, false);
			}
			TextView tv = (TextView) convertView.findViewById(R.id.tv_answer_or_question);
			TextView tv_date = (TextView) convertView.findViewById(R.id.tv_date);

			ImageView iv_system_question = (ImageView) convertView.findViewById(R.id.iv_system_question);
			ImageView iv_user_photo = (ImageView) convertView.findViewById(R.id.iv_user_photo);
			QuestionBean qb = (QuestionBean) getItem(position);

			// Customer rows show the user avatar and the customer bubble with even 12dp padding.
			// System rows show the system icon and a bubble with 18dp left padding. Both branches
			// set every visibility because recycled views may carry the other kind's state.
			if (qb.isCustomer()) {
				iv_user_photo.setVisibility(View.VISIBLE);
				iv_system_question.setVisibility(View.INVISIBLE);
				tv.setBackgroundResource(R.drawable.customer_questions);
				int padding = UIUtils.dip2px(12);
				tv.setPadding(padding, padding, padding, padding);
			} else {
				iv_user_photo.setVisibility(View.INVISIBLE);
				iv_system_question.setVisibility(View.VISIBLE);
				tv.setBackgroundResource(R.drawable.system_quetions);
				int padding = UIUtils.dip2px(12);
				int paddingLeft = UIUtils.dip2px(18);
				tv.setPadding(paddingLeft, padding, padding, padding);
			}
			// The avatar is loaded into every row, including system rows where it is hidden,
			// whenever a customer id and avatar URL exist.
			if (!TextUtils.isEmpty(AccountManager.getCustomerId())
					&& !TextUtils.isEmpty(AccountManager.getUserCenterInfo().getUrl()))
				AlrozoApp.getImageLoader().displayImage(AccountManager.getUserCenterInfo().getUrl(), iv_user_photo,
						Utils.getOptions());
			tv.setText(qb.getText());
			tv_date.setText(qb.getDate());

			return convertView;
		}

	}

	/**
	 * One poll for replies to the customer's own questions; nothing is requested while no customer
	 * id is set.
	 */
	class CustomerAnswerTask extends TimerTask {

		@Override
		public void run() {

			AnswerCustomerRequest req = new AnswerCustomerRequest();
			if (!StringUtil.isBlank(AccountManager.getCustomerId())) {
				req.setCUSTOMER_ID(AccountManager.getCustomerId());

				ServiceFactory.getAnswerCustomerService().answerCustomerService(req,
						new ServiceCallback<AnswerCustomerResponse>() {

							@Override
							public void callback(AnswerCustomerResponse t) {
								if (t != null) {
									if (t != null && t.getData() != null && t.getData().size() > 0) {
										for (AnswerCustomerData data : t.getData()) {
											// Each reply is stored unread with the question id it
											// answers. The unread flag is what marks it for pickup
											// in the main-thread pass below.
											QuestionBean qb = new QuestionBean();
											qb.setCustomerId(t.getCustId());
											qb.setQuestion(false);
											qb.setRead(false);
											qb.setText(data.getAnswer());
											qb.setQuestionId(data.getId());

											qb.setCustomer(false);
											qb.setDate(DateUtils.getSmallAssistantDate(new Date()));
											QuestionDaoImp.getInstance(getApplicationContext()).saveQuestion(qb);
										}
									}
								}
								// This pass runs whether or not the response had data, so unread
								// records left from an earlier poll are also picked up here. List
								// and view changes must happen on the main thread, unlike the
								// timer thread.
								UIUtils.runInMainThread(new Runnable() {
									
									@Override
									public void run() {
										List<QuestionBean> localBeans = QuestionDaoImp
												.getInstance(getApplicationContext()).getChatRecords();
										String questionId = "";
										if (localBeans != null) {
											for (QuestionBean q : localBeans) {
												// Every unread stored record is added to the view
												// receipt, marked read, written back, and appended
												// unless the list already contains it. Contains
												// relies on QuestionBean's equals.
												if (!q.isRead()) {
													// 提交问题反馈。
													questionId += q.getQuestionId() + ",";
													q.setRead(true);
													QuestionDaoImp.getInstance(getApplicationContext()).update(q);
													if (!questionsBeans.contains(q))
														questionsBeans.add(q);
												}
											}
										}
										// The adapter is rebuilt on every poll, even when nothing
										// new arrived.
										answerQuestionAdapter = new AnswerQuestionAdapter(questionsBeans);
										elv_system_answer_customerquestions
												.setSelection(answerQuestionAdapter.getCount() - 1);
										elv_system_answer_customerquestions.setAdapter(answerQuestionAdapter);

										// Ids are joined with a trailing comma that is cut off
										// here. For example, unread ids 7 and 9 build "7,9," and
										// are sent as "7,9". An empty string means nothing was
										// unread, so no receipt is sent.
										if (questionId != null && StringUtil.isNotBlank(questionId)) {
											questionId = questionId.substring(0, questionId.length() - 1);
											AnswerViewRequest req = new AnswerViewRequest();
											req.setAnswerId(questionId);
											req.setCUSTOMER_ID(AccountManager.getCustomerId());
											ServiceFactory.getAnswerViewService().answerViewService(req,
													new ServiceCallback<AnswerViewResponse>() {

														@Override
														public void callback(AnswerViewResponse t) {
														}
													});
										}
									}
								});
							}
						});
			}
		}
	}

	@Override
	protected String getTitleStr() {
		return "小助手";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timerCustomerAnser != null) {
			timerCustomerAnser.cancel();
			timerCustomerAnser = null;
		}
	}

	

}

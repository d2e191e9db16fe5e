/*
 * A password prompt built from the custom_dialog layout. create makes the dialog, stores it as the
 * shared instance and wires cancel to dismiss. The chainable setters find their buttons and fields
 * in that layout, so they work only after create has set the content.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yby.live.v12.xinghe.R;

public class PasswordDialog extends Dialog{

	public PasswordDialog(Context context, int theme) {
		super(context, theme);
	}
	
	/**
	 * Holds the most recently created dialog; getInstance returns null before any create.
	 */
	public static PasswordDialog instance;
	
	public static PasswordDialog create(Context context){
		
		final PasswordDialog dialog = new PasswordDialog(context, R.style.CustomProgressDialog);
		instance = dialog;
		instance.setContentView(R.layout.custom_dialog);
		
		Button cancel = (Button) instance.findViewById(R.id.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
			}
		});
		return instance;
	}
	
	public static PasswordDialog getInstance(){
		
		return instance;
	}
	
	public PasswordDialog setSubmitListener(View.OnClickListener listener){
		
		Button submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(listener);
		
		return this;
	}
	
	public PasswordDialog hideModifyButton(){
		
		Button modify = (Button) findViewById(R.id.modify);
		modify.setVisibility(View.GONE);
		
		return this;
	}
	
	public PasswordDialog hidePassword02(){
		
		EditText password_02 = (EditText) findViewById(R.id.password_02);
		password_02.setVisibility(View.GONE);
		
		return this;
	}
	
	/**
	 * Writes into the title view of the custom layout rather than the window title.
	 */
	@Override
	public void setTitle(int title){

		TextView titleView = (TextView) findViewById(android.support.v4.R.id.title);
		titleView.setText(title);
	}
	
	/**
	 * Both getters return the current field text, which is empty if nothing was typed.
	 */
	public String getPassword01(){
		
		EditText password_01 = (EditText) findViewById(R.id.password_01);
		return password_01.getText().toString();
	}
	
	public String getPassword02(){
		
		EditText password_02 = (EditText) findViewById(R.id.password_02);
		return password_02.getText().toString();
	}
	
	public PasswordDialog setModifyListener(View.OnClickListener listener){
		
		Button modify = (Button) findViewById(R.id.modify);
		modify.setOnClickListener(listener);
		
		return this;
	}
}

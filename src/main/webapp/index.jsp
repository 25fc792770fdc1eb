<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>endrprint - login</title>
</head>
<body>
	<h3 id="login">Endorsement printing - log in</h3>
	<form id="loginForm">
		<p><label>User id <input id="userId" name="userId"></label></p>
		<p><label>Password <input id="userPassword" name="userPassword" type="password"></label></p>
		<p><button type="submit">Log in</button></p>
	</form>
	<pre id="answer"></pre>
	<script>
		document.getElementById('loginForm').onsubmit = function (event) {
			event.preventDefault();
			var user = JSON.stringify({
				userId: document.getElementById('userId').value,
				userPassword: document.getElementById('userPassword').value
			});
			var request = new XMLHttpRequest();
			request.open('POST', 'LoginJsonController');
			request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
			request.onload = function () {
				document.getElementById('answer').textContent = request.responseText;
			};
			request.send('user=' + encodeURIComponent(user));
		};
	</script>
</body>
</html>
